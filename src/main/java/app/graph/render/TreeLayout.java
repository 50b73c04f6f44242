package app.graph.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Collects interval entries and hands them out by key, then ordered by distance; entries of equal
 * distance keep their key order.
 */
class TreeLayout {
    private final PriorityQueue queue = new PriorityQueue();

    void add(IntervalEntry entry) {
        queue.add(entry);
    }

    List order() {
        List result = new ArrayList();
        while (!queue.isEmpty()) {
            result.add(queue.poll());
        }
        Collections.sort(result, new PositionComparator(this));
        return result;
    }
}
