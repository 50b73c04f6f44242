/*
 * Line visitor that grows a shared rectangle to cover every line it is given, treating a rectangle
 * with negative width or height as empty.
 */
package app.graph.render;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class BoundsAccumulator implements LineVisitor {

    private final Rectangle2D bounds;
    private final BezierPath owner;

    BoundsAccumulator(BezierPath owner, Rectangle2D bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }

    @Override
    public void accumulate(final Line2D line) {
        // Example: starting from width -1, line (2,3)-(5,1) sets the frame to x 2..5, y 1..3; a
        // next line (7,0)-(6,4) widens it to x 2..7, y 0..4.
        if (bounds.getWidth() < 0 || bounds.getHeight() < 0) {
            bounds.setFrameFromDiagonal(line.getX1(), line.getY1(), line.getX2(), line.getY2());
            if (!Graph2DView.ALTERNATE_FLOW) {
                return;
            }
        }
        bounds.add(line.getX1(), line.getY1());
        bounds.add(line.getX2(), line.getY2());
    }
}
