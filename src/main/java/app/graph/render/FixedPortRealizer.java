/*
 * Port realizer that rejects every candidate position and returns the requested side unchanged,
 * leaving the point untouched.
 */
package app.graph.render;

import app.geom.Anchor;
import java.awt.geom.Point2D;

class FixedPortRealizer extends PortRealizerBase
{
    FixedPortRealizer(double weight, Paintable painter)
    {
        super(weight, painter);
    }

    public boolean isValidPosition(Anchor reference, Anchor candidate, byte side)
    {
        return false;
    }

    public byte computeSide(Anchor reference, Point2D.Double point, byte side)
    {
        return side;
    }
}
