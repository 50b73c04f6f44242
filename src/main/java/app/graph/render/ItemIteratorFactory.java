/*
 * Builds iterators over a graph's items ordered by the layer a LayerProvider reports for each.
 * iterator and descendingIterator both call collectItems, which turns the option bits into two
 * flags, and gatherItems, which gathers nodes and records into one list and rebuilds it bucket by
 * bucket through sortBySlot. The result is walked forwards or backwards and wrapped in a
 * TreeIterator when any bit of 0x7C is set. The nested flag decides whether nodes are gathered
 * before or after the other items, which sets their order within each layer.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.render.hierarchy.TreeModel;
import app.reflect.Link;
import app.reflect.Record;
import app.reflect.RecordCursor;
import app.reflect.RecordStream;
import app.reflect.Schema;

final class ItemIteratorFactory implements ItemIteratorSource {

    /**
     * When true, nodes go in ahead of the edge-side items; when false, after them. Buckets keep
     * insertion order, so this orders items that share a layer.
     */
    boolean nested;

    private ItemIteratorFactory(final LayerProvider owner) {
        this.owner = owner;
    }
    private final LayerProvider owner;

    @Override
    public Iterator iterator(final Graph graph, final int opt) {
        // Both directions share the same layer-sorted list; only the walking order and the
        // TreeIterator direction flag differ.
        final Iterator ascending = new ListIterator(collectItems(graph, opt));
        if ((opt & 0x7C) != 0) {
            return new TreeIterator(graph, ascending, opt, true);
        }
        return ascending;
    }

    @Override
    public Iterator descendingIterator(final Graph graph, final int opt) {
        final Iterator descending = new ReversedListIterator(collectItems(graph, opt));
        if ((opt & 0x7C) != 0) {
            return new TreeIterator(graph, descending, opt, false);
        }
        return descending;
    }

    private ArrayList collectItems(final Schema graph, final int opt) {
        // Either flag, both or neither may be set; with neither, the list stays empty.
        final boolean edges = (opt & 0x51) != 0;
        final boolean nodes = (opt & 0x2E) != 0;
        return gatherItems(graph, edges, nodes);
    }

    private ArrayList gatherItems(final Schema graph, final boolean edges, final boolean nodes) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        // Initial capacity is capped at 250; the list grows past that as needed.
        final ArrayList items = new ArrayList<>(Math.min(250, graph.size() + graph.getCount()));
        ArrayList sorted;
        collect:
        {
            copy:
            {
                trailing:
                {
                    if (nodes && nested) {
                        final RecordCursor cursor = graph.getNodes();
                        while (cursor.hasNext()) {
                            items.add(cursor.next());
                            cursor.advance();
                            if (altFlow) {
                                break trailing;
                            }
                        }
                    }
                    if (edges) {
                        // With a tree model, the items come from a LayerCollector visiting the
                        // tree from its root with this list; the graph's records are copied
                        // directly only when there is no tree model.
                        final TreeModel tree = TreeModel.of(graph);
                        if (tree != null) {
                            tree.visit(tree.getRoot(graph), new LayerCollector(this, items));
                            if (!altFlow) {
                                break trailing;
                            }
                        }
                        final RecordStream records = graph.getRecords();
                        while (records.hasNext()) {
                            items.add(records.next());
                            records.advance();
                            if (altFlow) {
                                break copy;
                            }
                        }
                    }
                }
                if (nodes && !nested) {
                    final RecordCursor cursor = graph.getNodes();
                    while (cursor.hasNext()) {
                        sorted = items;
                        if (altFlow) {
                            break collect;
                        }
                        sorted.add(cursor.next());
                        cursor.advance();
                    }
                }
            }
            // A fresh output list; items only feeds the layer sort.
            sorted = new ArrayList<>(items.size());
        }
        final ArrayList result = sorted;
        // Items reach the result only through the layer buckets, appended from the lowest layer up
        // in the order they were gathered.
        if (!items.isEmpty() && graph instanceof Graph) {
            final ArrayList[] layers = sortBySlot(items, (Graph) graph);
            layerLoop:
            for (int i = 0; i < layers.length; i++) {
                final ArrayList layer = layers[i];
                if (altFlow) {
                    return layer;
                }
                if (layer != null) {
                    for (int j = 0, n = layer.size(); j < n; j++) {
                        result.add(layer.get(j));
                        if (altFlow) {
                            break layerLoop;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Buckets items by layer index: records go through getLayer(graph, Record), and anything else
     * is cast to Link, so other item types throw ClassCastException. A negative layer fails on the
     * array index.
     */
    private ArrayList[] sortBySlot(final ArrayList items, final Graph graph) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        int max = 0;
        ArrayList[] layers = new ArrayList[10];
        int i = 0;
        final int n = items.size();
        int last;
        while (true) {
            if (i < n) {
                final Object item = items.get(i);
                last = item instanceof Record ? 1 : 0;
                if (altFlow) {
                    break;
                }
                final int layer;
                if (last != 0) {
                    int recordLayer;
                    recordLayer = this.owner.getLayer(graph, (Record) item);
                    if (altFlow) {
                        recordLayer = this.owner.getLayer(graph, (Link) item);
                    }
                    layer = recordLayer;
                } else {
                    layer = this.owner.getLayer(graph, (Link) item);
                }
                max = Math.max(layer, max);
                // Grows to layer + 5 when an index overflows: layer 12 with length 10 gives length 17.
                if (layer >= layers.length) {
                    final ArrayList[] grown = new ArrayList[layer + 5];
                    System.arraycopy(layers, 0, grown, 0, layers.length);
                    layers = grown;
                }
                if (layers[layer] == null) {
                    layers[layer] = new ArrayList<>(64);
                }
                layers[layer].add(item);
                i++;
                if (!altFlow) {
                    continue;
                }
            }
            last = max;
            break;
        }
        // last holds the highest layer seen, and the array is trimmed to that layer plus one, so
        // items in layers 0 and 3 with length 10 give length 4. Empty layers in between stay null,
        // which gatherItems skips.
        if (last < layers.length - 1) {
            final ArrayList[] trimmed = new ArrayList[max + 1];
            System.arraycopy(layers, 0, trimmed, 0, max + 1);
            return trimmed;
        }
        return layers;
    }

    /**
     * The collector argument is not stored; only the provider is kept.
     */
    ItemIteratorFactory(LayerProvider provider, LayerCollector collector) {
        this(provider);
    }
}
