package app.graph.render;

import app.geom.Pose;
import app.reflect.Link;

/**
 * An edge being routed: its start pose, its target, the link of the chain it leads to, its path
 * and the source node it has reached.
 */
class Edge {
    private final Pose start;
    private final Object target;
    private final Link chainTarget;
    private final BezierPath path = new BezierPath();
    private SkipNode source;

    Edge(Pose start, Object target, Link chainTarget) {
        this.start = start;
        this.target = target;
        this.chainTarget = chainTarget;
    }

    Pose getStart() {
        return start;
    }

    Object getTarget() {
        return target;
    }

    Link getChainTarget() {
        return chainTarget;
    }

    /**
     * The context of the chain link in its graph.
     */
    GraphContext getGraphContext() {
        return ((Graph) chainTarget.getGraph()).getContext(chainTarget);
    }

    BezierPath getPath() {
        return path;
    }

    SkipNode getSource() {
        return source;
    }

    void setSource(SkipNode source) {
        this.source = source;
    }
}
