package app.graph.render;

import java.util.Iterator;

/**
 * Hands out iterators over the items of a graph, for the given option bits.
 */
interface ItemIteratorSource {
    Iterator iterator(Graph graph, int opt);

    Iterator descendingIterator(Graph graph, int opt);
}
