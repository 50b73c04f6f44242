package app.graph.render;

import I.util.Context;
import app.reflect.Record;

/**
 * Routes a tree through the registry's context; a parent copy whose state changes gets the view
 * the parent has in its own graph.
 */
final class TreeRouteHost implements RouteHost {
    final RouteRegistry registry;
    private final Context context;

    TreeRouteHost(RouteRegistry registry) {
        this.registry = registry;
        context = new RouteDelegate(this);
    }

    public int kind() {
        return 1;
    }

    Context getContext() {
        return context;
    }

    Graph2DView route(Record parent, Record parentCopy) {
        return ((Graph) parent.getGraph()).getView(parent);
    }
}
