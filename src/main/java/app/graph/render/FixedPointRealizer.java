/*
 * Port realizer pinned to one anchor: the computed point is always the anchor's coordinates, and
 * only a candidate at exactly those coordinates counts as valid.
 */
package app.graph.render;

import app.geom.Anchor;
import java.awt.geom.Point2D;

class FixedPointRealizer extends PortRealizerBase
{
    private final Anchor anchor;
    private final RealizerOwner owner;

    /**
     * Always places the point at the fixed anchor.
     */
    public byte computeSide(Anchor reference, Point2D.Double point, byte side)
    {
        // The reference and the requested side are ignored; the point is overwritten in place.
        point.x = anchor.getX();
        point.y = anchor.getY();
        return 3;
    }

    public boolean isValidPosition(Anchor reference, Anchor candidate, byte side)
    {
        return candidate.x == anchor.getX() && candidate.y == anchor.getY();
    }

    RealizerOwner getOwner()
    {
        return owner;
    }

    FixedPointRealizer(RealizerOwner owner, Anchor anchor, AnchorPainter painter)
    {
        super(1.0D, painter);
        this.owner = owner;
        this.anchor = anchor;
    }
}
