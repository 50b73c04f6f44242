package app.graph.render;

/**
 * How a router builds a route: init takes a request, route adds its next step.
 */
interface RouteStrategy {
    void init(RouteRequest request);

    void route(RouteRequest request);

    void onDispose(RouteRequest request);

    void release();
}
