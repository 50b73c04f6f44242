package app.graph.render;

import java.util.Iterator;

import app.reflect.Link;
import app.reflect.Record;

/**
 * Reports the layer of each item of a graph and hands out iterators over the items, ordered by
 * layer (see ItemIteratorFactory).
 */
public abstract class LayerProvider {
    private final ItemIteratorSource source = new ItemIteratorFactory(this, null);

    public abstract int getLayer(Graph graph, Record record);

    public abstract int getLayer(Graph graph, Link link);

    public Iterator iterator(Graph graph, int opt) {
        return source.iterator(graph, opt);
    }

    public Iterator descendingIterator(Graph graph, int opt) {
        return source.descendingIterator(graph, opt);
    }
}
