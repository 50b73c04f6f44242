/*
 * Route strategy that, for an edge, places a source point either directly at the center of the
 * edge's context or at a port chosen among nearby candidates, and then points the edge at it. init
 * copies the request's width, height, start pose and target into fields and seeds the route chain
 * when the state has one. route builds a SearchState from this object and the request and ends by
 * setting the edge's source. onDispose and release clear the references, and the static accessors
 * expose the fields of a given instance to the rest of the package.
 */
package app.graph.render;

import app.geom.Pose;
import app.geom.Segment;
import app.geom.Vec2;
import app.reflect.Link;
import app.reflect.RecordIterator;
import app.reflect.RecordList;
import app.routing.Candidate;
import app.routing.RouteQuery;

class RouteSearch implements RouteStrategy {

    private double width;
    private double height;
    private Pose startPose;
    private Vec2 startPoint;
    private Router router;
    private SkipNode source;
    private SkipNode target;
    private RouteChain chain;

    RouteSearch(Router router) {
        this.router = router;
    }

    @Override
    public void init(RouteRequest request) {
        width = request.getWidth();
        height = request.getHeight();
        Edge edge = (Edge) request.getItem();
        startPose = edge.getStart();
        startPoint = startPose.getPoint();
        Object edgeTarget = edge.getTarget();
        // If the edge's target is not a SkipNode, the router's source is used instead; source and
        // target start out as the same node.
        SkipNode sink = (SkipNode) (edgeTarget instanceof SkipNode ? edgeTarget : router.getSource());
        source = this.target = sink;
        RouteState state = request.getState();
        // The chain is fetched only when the state has one; it is then seeded and given a first
        // entry holding the width and height with this edge.
        if (state.hasChain()) {
            chain = state.getChainStore();
            chain.addSeed(state.seed);
            chain.add(new Vec2(width, height), (Edge) request.getItem());
        }
    }

    @Override
    public void route(RouteRequest request) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        SearchState step = new SearchState(this, request);
        if (request.isValid()) {
            final Edge edge = (Edge) request.getItem();
            // A terminal link whose context has degree 1 takes direct placement at the context's
            // center; any other link goes through the candidate search. Either path returns null
            // when the pose lies too far away.
            final FixedPointRealizer realizer = this.canPlaceDirectly(edge.getChainTarget()) ? this.tryDirect(step) : this.tryIndirect(step);
            final RecordList realizers = new RecordList();
            if (realizer != null) {
                realizers.add(realizer);
                step.source = (SkipNode) realizer.getOwner();
            } else {
                // Without a realizer the step is released, and realizers stays empty for collect.
                step.release();
                if (altFlow) {
                    realizers.add(realizer);
                    step.source = (SkipNode) realizer.getOwner();
                }
            }
            Vec2 endPoint = step.collect(realizers);
            Pose pose = step.getPose();
            double length = step.getLength();
            // The tolerance shrinks as length grows: length 50 gives 0.002, while any length under
            // 1 uses 0.1.
            double eps = length < 1.0 ? 0.1 : 0.1 / length;
            // Only when the collected end point is farther than eps from the pose point is the
            // pose extended to it and a new source placed by the router.
            if (Vec2.distance(pose.getPoint(), endPoint) > eps) {
                GraphContext graphContext = step.edge.getGraphContext();
                step.pose.add(endPoint);
                step.source = (SkipNode) step.router.place(step.pose, graphContext, graphContext.getSourceView(), graphContext.getTargetView());
                if (altFlow) {
                    chain.pop();
                    step.release();
                }
            }
        } else {
            // An invalid request pops the chain entry, when there is a chain, and releases the
            // step.
            if (request.getState().hasChain()) {
                chain.pop();
            }
            step.release();
        }
        // Runs for valid and invalid requests alike, so the edge always ends up holding the
        // latest source.
        target = step.source;
        step.edge.setSource(step.source);
    }

    /**
     * Direct placement needs both a terminal link and a degree of exactly 1 in the link's graph
     * context.
     */
    private boolean canPlaceDirectly(Link link) {
        final GraphContext graphContext = ((Graph) link.getGraph()).getContext(link);
        return link.isTerminal() && graphContext.getDegree() == 1;
    }

    @Override
    public void onDispose(RouteRequest request) {
        this.clearState();
    }

    @Override
    public void release() {
        this.clearState();
    }

    /**
     * Shared by onDispose and release. Width, height and startPoint are left as they are.
     */
    private void clearState() {
        router = null;
        chain = null;
        startPose = null;
        source = null;
        target = null;
    }

    /**
     * Writes the pose into the router from the current source, then accepts the context bounds'
     * center as a one-point path of the step's width if the pose lies closer than the width limit.
     * Example: with limit 20, distance 12 gives a realizer and distance 25 gives null.
     */
    private FixedPointRealizer tryDirect(SearchState step) {
        final double widthLimit = step.getWidthLimit();
        final Router router = step.router;
        final Pose pose = step.pose;
        GraphContext graphContext = step.edge.getGraphContext();
        SkipNode node = router.write(pose, graphContext, this.source, (byte) 0);
        Vec2 hub = graphContext.getBounds().getCenter();
        if (Vec2.distance(pose.getPoint(), hub) < widthLimit) {
            BezierPath path = new BezierPath();
            path.add(hub);
            path.setWidth(step.width);
            return new FixedPointRealizer(node, hub, path);
        }
        return null;
    }

    /**
     * Writes the pose from the step's anchor to get a port, projects the pose origin to a hub
     * point, and builds a path along the port's segment when it has one. It returns null beyond
     * the width limit from the hub; within it, it returns the best candidate or, failing that, the
     * port at the hub.
     */
    private FixedPointRealizer tryIndirect(SearchState step) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final double widthLimit = step.getWidthLimit();
        final Router router = step.router;
        final SkipNode anchor = step.anchor;
        final Pose pose = step.pose;
        final Edge edge = step.edge;
        GraphContext graphContext = edge.getGraphContext();
        final Graph2DView sourceView = graphContext.getSourceView();
        final Graph2DView targetView = graphContext.getTargetView();
        SkipNode port = router.write(pose, graphContext, anchor, (byte) 0);
        Vec2 hub = router.project(pose.getOrigin(), graphContext, sourceView, targetView, port).getPoint();
        Segment segment = port.getSegment();
        BezierPath path = null;
        // Without a segment the path stays null, which also turns off the candidate loop below, so
        // the result is the port at the hub with no path.
        if (segment != null) {
            Vec2 start = segment.getStart();
            Vec2 end = segment.getEnd();
            path = new BezierPath(start.getX(), start.getY(), end.getX(), end.getY());
            path.setWidth(step.width);
        }
        if (Vec2.distance(pose.getPoint(), hub) < widthLimit) {
            RouteQuery query = new RouteQuery();
            query.setPort(port);
            query.setRouter(router);
            query.setPose(pose);
            query.setPath(edge.getPath());
            RecordList candidates = router.findCandidates(query, graphContext, sourceView, targetView);
            Candidate best = null;
            // A candidate must lie strictly closer to the hub than half the width limit to win:
            // with limit 40, one at 15 beats the default and a later one at 10 replaces it.
            double bestDistance = widthLimit * 0.5;
            search:
            {
                if (candidates != null && !candidates.isEmpty()) {
                    // Slots are wrapped with one more than the context's layer count.
                    int layerCount = graphContext.getLayerCount() + 1;
                    RecordIterator it = candidates.cursor();
                    // picks the candidate in the same slot whose point lies closest to the projected hub
                    while (it.hasNext()) {
                        Candidate candidate = (Candidate) it.next();
                        Vec2 point = candidate.getPose().getPoint();
                        if (altFlow) {
                            break search;
                        }
                        // Every same-slot candidate point is added to the path, whether or not it
                        // becomes the best.
                        if (path != null && sameSlot(port, candidate.getPort(), layerCount)) {
                            path.add(point);
                            double distance = Vec2.distance(point, hub);
                            if (distance < bestDistance) {
                                best = candidate;
                                bestDistance = distance;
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
     * Negative slots wrap by layerCount before comparing. With layerCount = 5, slot -1 becomes 4
     * and matches slot 4. Layers must match too.
     */
    private static boolean sameSlot(final Object first, final Object second, int layerCount) {
        // Both arguments are cast to SkipNode, so a port of another type throws
        // ClassCastException.
        final SkipNode firstNode = (SkipNode) first;
        int firstSlot = firstNode.getSlot();
        if (firstSlot < 0) {
            firstSlot += layerCount;
        }
        final SkipNode secondNode = (SkipNode) second;
        int secondSlot = secondNode.getSlot();
        if (secondSlot < 0) {
            secondSlot += layerCount;
        }
        return firstSlot == secondSlot && firstNode.getLayer() == secondNode.getLayer();
    }

    /**
     * Package accessors that read the fields of a given instance; after onDispose or release, the
     * reference fields return null.
     */
    static double widthOf(RouteSearch search) {
        return search.width;
    }

    static double heightOf(RouteSearch search) {
        return search.height;
    }

    static Vec2 startPointOf(RouteSearch search) {
        return search.startPoint;
    }

    static Router routerOf(RouteSearch search) {
        return search.router;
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

    static Pose startPoseOf(RouteSearch search) {
        return search.startPose;
    }
}
