package app.graph.render;

import app.geom.Pose;
import app.geom.Segment;
import app.geom.Vec2;
import app.reflect.Link;
import app.reflect.RecordIterator;
import app.reflect.RecordList;
import app.routing.Candidate;
import app.routing.RouteQuery;

/**
 * Routing strategy that keeps the request size, start pose and source/target nodes between init
 * and route. The static accessors below let package code read these fields.
 */
class RouteSearch implements RouteStrategy {

    private double width;
    private double height;
    private Pose currentEdge;
    private Vec2 bounds;
    private Router context;
    private SkipNode source;
    private SkipNode target;
    private RouteChain chain;

    RouteSearch(Router context) {
        this.context = context;
    }

    @Override
    public void init(RouteRequest twq) {
        width = twq.getWidth();
        height = twq.getHeight();
        Edge e = (Edge) twq.getItem();
        currentEdge = e.getStart();
        bounds = currentEdge.getPoint();
        Object target = e.getTarget();
        SkipNode sink = (SkipNode) (target instanceof SkipNode ? target : context.getSource());
        // Source and target start as the same node; route later overwrites target with the node it
        // places.
        source = this.target = sink;
        RouteState state = twq.getState();
        if (state.hasChain()) {
            chain = state.getChainStore();
            // The seed goes into the chain before the first size/edge entry.
            chain.addSeed(state.seed);
            chain.add(new Vec2(width, height), (Edge) twq.getItem());
        }
    }

    @Override
    public void route(RouteRequest twq) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        SearchState st = new SearchState(this, twq);
        if (twq.isValid()) {
            final Edge e = (Edge) twq.getItem();
            // Direct placement is used only for a terminal chain target whose context has degree
            // 1; every other link goes through the candidate search.
            final FixedPointRealizer path = this.tryDirectOrIndirect(e.getChainTarget()) ? this.tryDirect(st) : this.tryIndirect(st);
            final RecordList path_b2 = new RecordList();
            if (path != null) {
                path_b2.add(path);
                st.source = (SkipNode) path.getOwner();
            } else {
                st.release();
                if (altFlow) {
                    path_b2.add(path);
                    st.source = (SkipNode) path.getOwner();
                }
            }
            Vec2 vec2Target = st.collect(path_b2);
            Pose pose = st.getPose();
            double last = st.getLength();
            // Tolerance is an absolute 0.1 for lengths under 1, otherwise relative: a length of 50
            // gives 0.002.
            double eps = last < 1.0 ? 0.1 : 0.1 / last;
            if (Vec2.distance(pose.getPoint(), vec2Target) > eps) {
                GraphContext dir = st.context.getGraphContext();
                st.currentEdge.add(vec2Target);
                st.source = (SkipNode) st.target.place(st.currentEdge, dir, dir.getSourceView(), dir.getTargetView());
                if (altFlow) {
                    chain.pop();
                    st.release();
                }
            }
        } else {
            if (twq.getState().hasChain()) {
                chain.pop();
            }
            st.release();
        }
        // Runs for valid and invalid requests alike, so the context always ends up holding the
        // latest source.
        target = st.source;
        st.context.setSource(st.source);
    }

    /**
     * True only when the link is terminal and its graph context has degree exactly 1.
     */
    private boolean tryDirectOrIndirect(Link link) {
        Graph owner = (Graph) link.getGraph();
        final GraphContext dir = owner.getContext(link);
        return link.isTerminal() && dir.getDegree() == 1;
    }

    @Override
    public void onDispose(RouteRequest twq) {
        this.clearState();
    }

    @Override
    public void release() {
        this.clearState();
    }

    /**
     * Shared by onDispose and release. Width, height and bounds are left as they are.
     */
    private void clearState() {
        context = null;
        chain = null;
        currentEdge = null;
        source = null;
        target = null;
    }

    /**
     * The node is written before the distance test, so the write happens even when null is
     * returned. A result exists only if the pose is strictly within the width limit of the bounds
     * center.
     */
    private FixedPointRealizer tryDirect(SearchState st) {
        final double dist = st.getWidthLimit();
        final Router ins = st.target;
        final Pose pose = st.currentEdge;
        GraphContext dir = st.context.getGraphContext();
        SkipNode node = ins.write(pose, dir, this.source, (byte) 0);
        Vec2 hub = dir.getBounds().getCenter();
        if (Vec2.distance(pose.getPoint(), hub) < dist) {
            BezierPath b = new BezierPath();
            b.add(hub);
            b.setWidth(st.width);
            return new FixedPointRealizer(node, hub, b);
        }
        return null;
    }

    /**
     * Returns null unless the pose lies strictly within widthLimit of the projected hub. Otherwise
     * it prefers a same-slot candidate and falls back to the written port and hub.
     */
    private FixedPointRealizer tryIndirect(SearchState st) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final double widthLimit = st.getWidthLimit();
        final Router insertTx = st.target;
        final SkipNode anchor = st.anchor;
        final Pose currentEdge = st.currentEdge;
        final Edge edge = st.context;
        GraphContext dir = edge.getGraphContext();
        final Graph2DView sourceView = dir.getSourceView();
        final Graph2DView targetView = dir.getTargetView();
        SkipNode port = insertTx.write(currentEdge, dir, anchor, (byte) 0);
        Vec2 hub = insertTx.project(currentEdge.getOrigin(), dir, sourceView, targetView, port).getPoint();
        Segment segment = port.getSegment();
        BezierPath path = null;
        // With no segment the path stays null. No candidate can then match, and the fallback
        // realizer carries a null path.
        if (segment != null) {
            Vec2 start = segment.getStart();
            Vec2 end = segment.getEnd();
            path = new BezierPath(start.getX(), start.getY(), end.getX(), end.getY());
            path.setWidth(st.width);
        }
        if (Vec2.distance(currentEdge.getPoint(), hub) < widthLimit) {
            RouteQuery query = new RouteQuery();
            query.setPort(port);
            query.setRouter(insertTx);
            query.setPose(currentEdge);
            query.setPath(edge.getPath());
            RecordList candidates = insertTx.findCandidates(query, dir, sourceView, targetView);
            Candidate best = null;
            // A candidate must be closer than half the limit: a limit of 20 admits distances under
            // 10. The comparison is strict, so on a tie the earlier candidate wins.
            double bestDistance = widthLimit * 0.5;
            search:
            {
                if (candidates != null && !candidates.isEmpty()) {
                    // One past the layer count; sameSlot adds it to negative slots.
                    int layerCount = dir.getLayerCount() + 1;
                    RecordIterator it = candidates.cursor();
                    // picks the candidate in the same slot whose point lies closest to the projected hub
                    while (it.hasNext()) {
                        Candidate candidate = (Candidate) it.next();
                        Vec2 point = candidate.getPose().getPoint();
                        if (altFlow) {
                            break search;
                        }
                        if (path != null && sameSlot(port, candidate.getPort(), layerCount)) {
                            path.add(point);
                            double d = Vec2.distance(point, hub);
                            if (d < bestDistance) {
                                best = candidate;
                                bestDistance = d;
                            }
                        }
                        it.advance();
                        if (altFlow) {
                            break;
                        }
                    }
                }
                if (best != null) {
                    return new FixedPointRealizer((SkipNode) best.getPort(), best.getPose().getPoint(), path);
                }
            }
            return new FixedPointRealizer(port, hub, path);
        }
        return null;
    }

    /**
     * Negative slots wrap by lp before comparing. With lp = 5, slot -1 becomes 4 and matches slot
     * 4. Layers must match too.
     */
    private static boolean sameSlot(final Object ps, final Object pt, int lp) {
        final SkipNode s = (SkipNode) ps;
        int si = s.getSlot();
        if (si < 0) {
            si += lp;
        }
        final SkipNode t = (SkipNode) pt;
        int ti = t.getSlot();
        if (ti < 0) {
            ti += lp;
        }
        return si == ti && s.getLayer() == t.getLayer();
    }

    static double widthOf(RouteSearch search) {
        return search.width;
    }

    static double heightOf(RouteSearch search) {
        return search.height;
    }

    static Vec2 boundsOf(RouteSearch search) {
        return search.bounds;
    }

    static Router contextOf(RouteSearch search) {
        return search.context;
    }

    static SkipNode targetOf(RouteSearch search) {
        return search.target;
    }

    static SkipNode sourceOf(RouteSearch search) {
        return search.source;
    }

    static RouteChain chainOf(RouteSearch search) {
        return search.chain;
    }

    static Pose currentEdgeOf(RouteSearch search) {
        return search.currentEdge;
    }
}
