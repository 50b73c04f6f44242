package app.graph.render;

/**
 * A host that routes through a RouteDelegate; kind 1 is a TreeRouteHost, 2 a GraphRouteHost.
 */
interface RouteHost {
    int kind();
}
