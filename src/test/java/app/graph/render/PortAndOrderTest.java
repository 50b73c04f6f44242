/*
 * Checks fixed-point and fixed-port realizers, the bounds of a bezier path, and how interval
 * entries are ordered.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Anchor;
import app.geom.Vec2;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.List;
import org.junit.jupiter.api.Test;

class PortAndOrderTest {

    @Test
    void portRealizers() {
        BezierPath path = new BezierPath();
        FixedPointRealizer point = new FixedPointRealizer(null, new Vec2(3, 4), path);
        Point2D.Double p = new Point2D.Double(9, 9);
        // computeSide is expected to return 3 and move p onto the fixed point (3,4);
        // isValidPosition accepts only that exact point.
        assertEquals(3, point.computeSide(null, p, (byte) 1));
        assertEquals(new Point2D.Double(3, 4), p);
        assertTrue(point.isValidPosition(null, new Anchor(3, 4), (byte) 0));
        assertFalse(point.isValidPosition(null, new Anchor(3, 4.0001), (byte) 0));
        FixedPortRealizer port = new FixedPortRealizer(1, path);
        assertEquals(2, port.computeSide(null, p, (byte) 2));
        assertFalse(port.isValidPosition(null, new Anchor(3, 4), (byte) 2));
    }

    @Test
    void pathBoundsAreTheUnionOfItsSegments() {
        BezierPath path = new BezierPath(5, 5, 10, 8);
        // Bounds span from first to last point: 10-5 wide by 8-5 tall, then 12-5 tall once (7,12)
        // is added; a path with no points has empty bounds.
        assertEquals(new Rectangle(5, 5, 5, 3), path.getBounds());
        path.add(new Vec2(7, 12));
        assertEquals(new Rectangle(5, 5, 5, 7), path.getBounds());
        assertTrue(new BezierPath().getBounds().isEmpty());
    }

    @Test
    void entriesComeOutByKeyThenByDistance() {
        IntervalEntry a = new IntervalEntry(null, 3, 1, 0, null);
        IntervalEntry b = new IntervalEntry(null, 1, 2, 0, null);
        IntervalEntry c = new IntervalEntry(null, 2, 1, 0, null);
        // compareTo follows the first constructor argument (1 < 2 < 3), while order() ranks by the
        // second argument and breaks its tie by the first, giving c, a, b.
        assertTrue(b.compareTo(c) < 0 && a.compareTo(c) > 0 && a.compareTo(a) == 0);
        TreeLayout layout = new TreeLayout();
        layout.add(a);
        layout.add(b);
        layout.add(c);
        assertEquals(List.of(c, a, b), layout.order());
    }
}
