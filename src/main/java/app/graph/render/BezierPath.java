/*
 * A polyline kept as a list of points and drawn as one Line2D per consecutive pair, using a stroke
 * of the set width (default 1). visitLines is the shared walk: paint draws each line, and
 * getBounds folds each line into a rectangle through BoundsAccumulator. With fewer than two
 * points, no line is visited.
 */
package app.graph.render;

import app.geom.Vec2;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A path through points, drawn as line segments of a given width.
 */
class BezierPath implements AnchorPainter {
    private final List points = new ArrayList();
    private double width = 1;

    BezierPath() {
    }

    /**
     * Starts the path as a single segment from (x1, y1) to (x2, y2).
     */
    BezierPath(double x1, double y1, double x2, double y2) {
        add(new Vec2(x1, y1));
        add(new Vec2(x2, y2));
    }

    void add(Vec2 point) {
        points.add(point);
    }

    void setWidth(double width) {
        this.width = width;
    }

    private void visitLines(LineVisitor visitor) {
        for (int i = 1; i < points.size(); i++) {
            Vec2 a = (Vec2) points.get(i - 1);
            Vec2 b = (Vec2) points.get(i);
            visitor.accumulate(new Line2D.Double(a.getX(), a.getY(), b.getX(), b.getY()));
        }
    }

    public void paint(final Graphics2D graphics) {
        // The stroke is set on the caller's graphics and stays set after painting.
        graphics.setStroke(new BasicStroke((float) width));
        visitLines(new LineVisitor() {
            public void accumulate(Line2D line) {
                graphics.draw(line);
            }
        });
    }

    /**
     * The union of the line segments; empty (negative size) without any.
     */
    public Rectangle getBounds() {
        Rectangle2D bounds = new Rectangle2D.Double(0, 0, -1, -1);
        visitLines(new BoundsAccumulator(this, bounds));
        // Converts to the smallest integer Rectangle that encloses the double bounds.
        return bounds.getBounds();
    }
}
