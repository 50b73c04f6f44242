package app.graph.render;

import app.geom.Segment;
import app.geom.Vec2;

/**
 * A point a router has placed, in a layer and a slot, with the segment that reaches it from the
 * node before (null for a first node).
 */
class SkipNode implements RealizerOwner {
    private final Vec2 point;
    private final int layer;
    private final int slot;
    private final Segment segment;

    SkipNode(Vec2 point, int layer, int slot, Segment segment) {
        this.point = point;
        this.layer = layer;
        this.slot = slot;
        this.segment = segment;
    }

    Vec2 getPoint() {
        return point;
    }

    int getLayer() {
        return layer;
    }

    int getSlot() {
        return slot;
    }

    Segment getSegment() {
        return segment;
    }
}
