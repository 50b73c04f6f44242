package app.graph.render;

import I.util.Context;

/**
 * Holds the context a route host works through.
 */
final class RouteRegistry {
    private final Context context;

    RouteRegistry(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
