package app.graph.render;

import app.geom.Anchor;
import java.awt.geom.Point2D;

/**
 * Decides where a port may go: computeSide places a point and gives its side, isValidPosition
 * accepts or rejects a candidate.
 */
abstract class PortRealizerBase {
    final double weight;
    final Paintable painter;

    PortRealizerBase(double weight, Paintable painter) {
        this.weight = weight;
        this.painter = painter;
    }

    public abstract byte computeSide(Anchor reference, Point2D.Double point, byte side);

    public abstract boolean isValidPosition(Anchor reference, Anchor candidate, byte side);
}
