package app.graph.render;

import app.geom.Pose;
import app.geom.Segment;
import app.geom.Vec2;
import app.reflect.RecordList;
import app.routing.Candidate;
import app.routing.RouteQuery;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes edges from a source node, step by step, through the nodes it is given. Each node it
 * writes lies one layer after its anchor and is reached by a segment from it.
 */
class Router {
    private final SkipNode source;
    private final List nodes = new ArrayList();
    final RouteStrategy strategy;
    private SkipNode last;

    Router(SkipNode source) {
        this.source = source;
        last = source;
        strategy = new RouteSearch(this);
    }

    SkipNode getSource() {
        return source;
    }

    /**
     * Adds a node that routes may pass through.
     */
    void addNode(SkipNode node) {
        nodes.add(node);
    }

    /**
     * Takes the request and routes its next step.
     */
    void route(RouteRequest request) {
        strategy.init(request);
        strategy.route(request);
    }

    void dispose(RouteRequest request) {
        strategy.onDispose(request);
    }

    void release() {
        strategy.release();
    }

    /**
     * A node at the pose's point in the given side slot, reached from the anchor.
     */
    SkipNode write(Pose pose, GraphContext context, SkipNode anchor, byte side) {
        Vec2 point = pose.getPoint();
        last = anchor == null ? new SkipNode(point, 0, side, null) : new SkipNode(point, anchor.getLayer() + 1, side, new Segment(anchor.getPoint(), point));
        return last;
    }

    /**
     * A node at the pose's point, reached from the node written last.
     */
    SkipNode place(Pose pose, GraphContext context, Graph2DView sourceView, Graph2DView targetView) {
        return write(pose, context, last, (byte) 0);
    }

    /**
     * The point of the port's segment nearest to the origin; the port's own point without one.
     */
    Pose project(Vec2 origin, GraphContext context, Graph2DView sourceView, Graph2DView targetView, SkipNode port) {
        Segment segment = port.getSegment();
        if (segment == null) {
            return new Pose(port.getPoint());
        }
        double dx = segment.getEnd().getX() - segment.getStart().getX();
        double dy = segment.getEnd().getY() - segment.getStart().getY();
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((origin.getX() - segment.getStart().getX()) * dx + (origin.getY() - segment.getStart().getY()) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return new Pose(new Vec2(segment.getStart().getX() + t * dx, segment.getStart().getY() + t * dy));
    }

    /**
     * Every added node except the query's port, in the order added.
     */
    RecordList findCandidates(RouteQuery query, GraphContext context, Graph2DView sourceView, Graph2DView targetView) {
        RecordList candidates = new RecordList();
        for (int i = 0; i < nodes.size(); i++) {
            SkipNode node = (SkipNode) nodes.get(i);
            if (node != query.getPort()) {
                candidates.add(new Candidate(node, new Pose(node.getPoint())));
            }
        }
        return candidates;
    }
}
