package app.graph.render;

/**
 * The state routes share: an optional chain that records them, and the seed it starts with.
 */
class RouteState {
    private final RouteChain chain;
    final Object seed;

    RouteState(RouteChain chain, Object seed) {
        this.chain = chain;
        this.seed = seed;
    }

    boolean hasChain() {
        return chain != null;
    }

    RouteChain getChainStore() {
        return chain;
    }
}
