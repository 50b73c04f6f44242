package app.graph.render;

import app.geom.Pose;
import app.geom.Vec2;
import app.reflect.RecordIterator;
import app.reflect.RecordList;
import java.awt.geom.Point2D;

/**
 * One routing step of a RouteSearch: the edge (context), the router (target), the node the step
 * starts from (anchor) and the node it reaches (source).
 */
final class SearchState {
    final Edge context;
    final Router target;
    final SkipNode anchor;
    SkipNode source;
    final Pose currentEdge;
    final double width;

    SearchState(RouteSearch search, RouteRequest request) {
        context = (Edge) request.getItem();
        target = RouteSearch.contextOf(search);
        anchor = RouteSearch.targetOf(search);
        source = anchor;
        currentEdge = RouteSearch.currentEdgeOf(search);
        width = RouteSearch.widthOf(search);
    }

    double getWidthLimit() {
        return width;
    }

    /**
     * The anchor point of the last realizer in the list; the current point when it is empty.
     */
    Vec2 collect(RecordList realizers) {
        Vec2 result = currentEdge.getPoint();
        for (RecordIterator it = realizers.cursor(); it.hasNext(); it.advance()) {
            Point2D.Double p = new Point2D.Double();
            ((PortRealizerBase) it.next()).computeSide(null, p, (byte) 0);
            result = new Vec2(p.x, p.y);
        }
        return result;
    }

    Pose getPose() {
        return currentEdge;
    }

    double getLength() {
        return currentEdge.getLength();
    }

    /**
     * Drops the step: the node reached is the one it started from.
     */
    void release() {
        source = anchor;
    }
}
