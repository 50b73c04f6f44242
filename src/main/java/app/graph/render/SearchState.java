package app.graph.render;

import app.geom.Pose;
import app.geom.Vec2;
import app.reflect.RecordIterator;
import app.reflect.RecordList;
import java.awt.geom.Point2D;

/**
 * One routing step of a RouteSearch: the edge, the router, the node the step
 * starts from (anchor) and the node it reaches (source).
 */
final class SearchState {
    final Edge edge;
    final Router router;
    final SkipNode anchor;
    SkipNode source;
    final Pose pose;
    final double width;

    SearchState(RouteSearch search, RouteRequest request) {
        edge = (Edge) request.getItem();
        router = RouteSearch.routerOf(search);
        anchor = RouteSearch.targetOf(search);
        source = anchor;
        pose = RouteSearch.startPoseOf(search);
        width = RouteSearch.widthOf(search);
    }

    double getWidthLimit() {
        return width;
    }

    /**
     * The anchor point of the last realizer in the list; the current point when it is empty.
     */
    Vec2 collect(RecordList realizers) {
        Vec2 result = pose.getPoint();
        for (RecordIterator it = realizers.cursor(); it.hasNext(); it.advance()) {
            Point2D.Double point = new Point2D.Double();
            ((PortRealizerBase) it.next()).computeSide(null, point, (byte) 0);
            result = new Vec2(point.x, point.y);
        }
        return result;
    }

    Pose getPose() {
        return pose;
    }

    double getLength() {
        return pose.getLength();
    }

    /**
     * Drops the step: the node reached is the one it started from.
     */
    void release() {
        source = anchor;
    }
}
