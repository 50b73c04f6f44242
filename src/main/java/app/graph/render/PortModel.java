package app.graph.render;

import app.geom.Anchor;

/**
 * Lets a port sit anywhere within the box of its node.
 */
final class PortModel {

    /**
     * A parameter for the offset from the node's center, kept inside the realizer's box.
     */
    PortParameter createParameter(Realizer realizer, Anchor offset) {
        double halfWidth = realizer.getWidth() / 2;
        double halfHeight = realizer.getHeight() / 2;
        return new PortParameter(this, Math.max(-halfWidth, Math.min(halfWidth, offset.getX())), Math.max(-halfHeight, Math.min(halfHeight, offset.getY())));
    }
}
