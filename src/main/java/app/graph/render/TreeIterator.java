package app.graph.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;
import app.reflect.RecordCursor;

/**
 * Walks the items of another iterator and, for a group of the graph's tree model, the nodes of
 * its inner graph too: after the group when ascending, before it when descending, each group
 * among them walked the same way.
 */
final class TreeIterator implements Iterator {
    private final TreeModel model;
    private final Iterator items;
    private final boolean ascending;
    private final ArrayList pending = new ArrayList();

    TreeIterator(Graph graph, Iterator items, int opt, boolean ascending) {
        this.model = TreeModel.of(graph);
        this.items = items;
        this.ascending = ascending;
    }

    @Override
    public boolean hasNext() {
        return !pending.isEmpty() || items.hasNext();
    }

    @Override
    public Object next() {
        if (pending.isEmpty()) {
            final Object item = items.next();
            if (model == null || !(item instanceof Record)) {
                return item;
            }
            walk((Record) item);
            if (!ascending) {
                Collections.reverse(pending);
            }
        }
        return pending.remove(0);
    }

    private void walk(final Record record) {
        pending.add(record);
        final Graph inner = model.getInnerGraph(record);
        if (inner != null) {
            for (RecordCursor it = inner.getNodes(); it.hasNext(); it.advance()) {
                walk(it.next());
            }
        }
    }
}
