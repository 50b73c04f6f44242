package app.graph.render;

import app.geom.Vec2;
import java.util.ArrayList;
import java.util.List;

/**
 * Records routing steps in order: seeds, and the size and edge of each route. pop drops the last.
 */
class RouteChain {
    private final List entries = new ArrayList();

    void addSeed(Object seed) {
        entries.add(seed);
    }

    void add(Vec2 size, Edge edge) {
        entries.add(new Object[] {size, edge});
    }

    void pop() {
        entries.remove(entries.size() - 1);
    }

    int size() {
        return entries.size();
    }
}
