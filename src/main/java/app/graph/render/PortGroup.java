package app.graph.render;

import app.geom.Anchor;
import app.reflect.Element;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The edges whose ends share one view port, and the location they all get.
 */
final class PortGroup {
    private Anchor location;
    private boolean onlySelfLoops = true;
    private final List sourceEdges = new ArrayList();
    private final List targetEdges = new ArrayList();

    boolean isLocationUnset() {
        return location == null;
    }

    /**
     * True while every edge added is a self loop.
     */
    boolean hasOnlySelfLoops() {
        return onlySelfLoops;
    }

    Anchor getLocation() {
        return location;
    }

    void setLocation(Anchor location) {
        this.location = location;
    }

    void addSourceEdge(Element edge) {
        sourceEdges.add(edge);
        onlySelfLoops &= edge.isSelfLoop();
    }

    void addTargetEdge(Element edge) {
        targetEdges.add(edge);
        onlySelfLoops &= edge.isSelfLoop();
    }

    Iterator sourceEdges() {
        return sourceEdges.iterator();
    }

    Iterator targetEdges() {
        return targetEdges.iterator();
    }
}
