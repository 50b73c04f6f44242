/*
 * Drives a Router whose strategy is a RouteSearch over a graph with one link from a to b, where
 * b's 20 by 20 view starts at (90, -10) and so is centred at (100, 0). route() poses an Edge at a
 * point with that link and sends it through the router with a width and a RouteState that names
 * the shared chain. Tests then read back the edge's start and source points, their layer and the
 * chain's size. The cases cover placing a point at the target, choosing among added SkipNodes,
 * requests that place nothing, and dispose clearing the search's references.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Pose;
import app.geom.Vec2;
import app.reflect.Link;
import app.reflect.Record;
import org.junit.jupiter.api.Test;

class RouteSearchTest {
    final Graph graph = new Graph();
    final Record a = graph.newRecord();
    final Record b = graph.newRecord();
    final Link link = graph.newLink(a, b);
    final SkipNode start = new SkipNode(new Vec2(0, 0), 0, 0, null);
    final Router router = new Router(start);
    final RouteChain chain = new RouteChain();

    RouteSearchTest() {
        Graph2DView target = new Graph2DView();
        // Location (90, -10) with size 20 by 20 puts b's centre at (100, 0), the point the first
        // test expects.
        target.setLocation(90, -10);
        target.setSize(20, 20);
        graph.setView(a, new Graph2DView());
        graph.setView(b, target);
    }

    Edge route(double x, double y, double width) {
        Edge edge = new Edge(new Pose(new Vec2(x, y)), null, link);
        router.route(new RouteRequest(edge, width, 4, new RouteState(chain, "seed")));
        return edge;
    }

    @Test
    void placesTheNextPointDirectlyAtATerminalTarget() {
        // From (95, 0) the target centre is 5 away, within the width of 10.
        Edge edge = route(95, 0, 10);
        assertEquals(2, chain.size());
        // the target's center is within the width: a point is added there
        assertEquals(new Vec2(100, 0), edge.getStart().getPoint());
        assertEquals(new Vec2(100, 0), edge.getSource().getPoint());
        // The point placed at the target is expected on layer 2, while start was created on layer
        // 0.
        assertEquals(2, edge.getSource().getLayer());
        assertSame(edge.getSource(), RouteSearch.targetOf((RouteSearch) router.strategy));
        // too far: nothing is placed and the source stays
        assertSame(start, route(80, 0, 10).getSource());
    }

    @Test
    void goesThroughTheNearestCandidateInTheSameSlot() {
        graph.newLink(b, a);
        // All candidates sit at x = 50 and differ in y and in their second and third arguments;
        // only near at (50, 1) is expected to be chosen, although (50, 0) and (50, 0.5) lie
        // closer, so distance alone does not decide.
        SkipNode near = new SkipNode(new Vec2(50, 1), 1, -1, null);
        router.addNode(new SkipNode(new Vec2(50, 0), 1, -2, null));
        router.addNode(new SkipNode(new Vec2(50, 0.5), 2, 0, null));
        router.addNode(new SkipNode(new Vec2(50, 3), 1, 0, null));
        router.addNode(near);
        router.addNode(new SkipNode(new Vec2(50, 6), 1, 0, null));
        Edge edge = route(50, 0, 10);
        assertEquals(new Vec2(50, 1), edge.getSource().getPoint());
        assertEquals(new Vec2(50, 1), edge.getStart().getPoint());
        // without a candidate the written port is the source
        Router empty = new Router(start);
        edge = new Edge(new Pose(new Vec2(50, 0)), null, link);
        empty.route(new RouteRequest(edge, 10, 4, new RouteState(null, null)));
        assertEquals(new Vec2(50, 0), edge.getSource().getPoint());
        assertEquals(1, edge.getSource().getLayer());
    }

    @Test
    void invalidRequestsAndDisposal() {
        SkipNode end = new SkipNode(new Vec2(1, 1), 0, 0, null);
        Edge edge = new Edge(new Pose(new Vec2(95, 0)), end, link);
        // Width 0 with no chain: the edge keeps the end it was built with.
        router.route(new RouteRequest(edge, 0, 4, new RouteState(null, null)));
        assertSame(end, edge.getSource());
        // A request with a chain still adds one entry to it, even though nothing is placed.
        router.route(new RouteRequest(edge, 0, 4, new RouteState(chain, "seed")));
        assertEquals(1, chain.size());
        assertSame(end, edge.getSource());
        // a request without a chain leaves the last request's chain alone
        router.route(new RouteRequest(edge, 0, 4, new RouteState(null, null)));
        assertEquals(1, chain.size());
        RouteSearch search = (RouteSearch) router.strategy;
        // After dispose the search no longer holds a router, a target or a chain.
        router.dispose(null);
        assertNull(RouteSearch.routerOf(search));
        assertNull(RouteSearch.targetOf(search));
        assertNull(RouteSearch.chainOf(search));
    }
}
