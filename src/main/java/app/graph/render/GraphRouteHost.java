package app.graph.render;

import I.util.Context;
import app.reflect.Record;

/**
 * Routes a graph through the registry's context; a parent copy whose state changes gets the
 * parent's view, collapsed by RouteDelegate.finishRoute.
 */
final class GraphRouteHost implements RouteHost {
    final RouteRegistry registry;
    private final Context context;

    GraphRouteHost(RouteRegistry registry) {
        this.registry = registry;
        context = new RouteDelegate(this);
    }

    public int kind() {
        return 2;
    }

    Context getContext() {
        return context;
    }

    Graph2DView route(Record parent, Record parentCopy) {
        return RouteDelegate.finishRoute(parentCopy, parent);
    }
}
