package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.render.hierarchy.TreeModel;
import app.reflect.Link;
import app.reflect.Record;
import app.reflect.RecordCursor;
import app.reflect.RecordStream;

/**
 * Builds iterators over a graph's items, ordered by the layer index the LayerProvider reports.
 */
final class ItemIteratorFactory implements ItemIteratorSource {

    boolean nested;

    private ItemIteratorFactory(final LayerProvider owner) {
        this.owner = owner;
    }
    private final LayerProvider owner;

    @Override
    public Iterator iterator(final Graph graph, final int opt) {
        final Iterator normal = new ListIterator(collectItems(graph, opt));
        // Any bit of 0x7C wraps the list in a TreeIterator. Ascending iteration passes true,
        // descending passes false.
        if ((opt & 0x7C) != 0) {
            return new TreeIterator(graph, normal, opt, true);
        }
        return normal;
    }

    @Override
    public Iterator descendingIterator(final Graph graph, final int opt) {
        final Iterator desc = new ReversedListIterator(collectItems(graph, opt));
        if ((opt & 0x7C) != 0) {
            return new TreeIterator(graph, desc, opt, false);
        }
        return desc;
    }

    private ArrayList collectItems(final Graph graph, final int opt) {
        // Both flags may be set. If neither is, the result is an empty list.
        final boolean edges = (opt & 0x51) != 0;
        final boolean nodes = (opt & 0x2E) != 0;
        return gatherItems(graph, edges, nodes);
    }

    private ArrayList gatherItems(final Graph table, final boolean edges, final boolean nodes) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        // Initial capacity is capped at 250; larger graphs simply grow the list.
        final ArrayList nonGroups = new ArrayList<>(Math.min(250, table.size() + table.getCount()));
        ArrayList sorted;
        collect:
        {
            copy:
            {
                trailing:
                {
                    // nested decides whether nodes come before the records (true) or after them
                    // (false).
                    if (nodes && nested) {
                        final RecordCursor pos = table.getNodes();
                        while (pos.hasNext()) {
                            nonGroups.add(pos.next());
                            pos.advance();
                            if (altFlow) {
                                break trailing;
                            }
                        }
                    }
                    if (edges) {
                        final TreeModel tree = TreeModel.of(table);
                        // With a tree model, records come from a visit from the root via
                        // LayerCollector rather than from the flat record stream.
                        if (tree != null) {
                            tree.visit(tree.getRoot(table), new LayerCollector(this, nonGroups));
                            if (!altFlow) {
                                break trailing;
                            }
                        }
                        final RecordStream it = table.getRecords();
                        while (it.hasNext()) {
                            nonGroups.add(it.next());
                            it.advance();
                            if (altFlow) {
                                break copy;
                            }
                        }
                    }
                }
                if (nodes && !nested) {
                    final RecordCursor pos = table.getNodes();
                    while (pos.hasNext()) {
                        sorted = nonGroups;
                        if (altFlow) {
                            break collect;
                        }
                        sorted.add(pos.next());
                        pos.advance();
                    }
                }
            }
            // A fresh output list; nonGroups only feeds the layer sort.
            sorted = new ArrayList<>(nonGroups.size());
        }
        final ArrayList result = sorted;
        // No items yields an empty list.
        if (!nonGroups.isEmpty() && table instanceof Graph) {
            final ArrayList[] layers = sortBySlot(nonGroups, (Graph) table);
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
     * Buckets items by layer, keeping input order within each layer. A negative layer fails with
     * ArrayIndexOutOfBoundsException.
     */
    private ArrayList[] sortBySlot(final ArrayList leafs, final Graph graph) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        int max = 0;
        ArrayList[] roots = new ArrayList[10];
        int i = 0;
        final int n = leafs.size();
        int last;
        while (true) {
            if (i < n) {
                final Object pos = leafs.get(i);
                last = pos instanceof Record ? 1 : 0;
                if (altFlow) {
                    break;
                }
                final int r;
                if (last != 0) {
                    int type;
                    Record rec = (Record) pos;
                    type = this.owner.getLayer(graph, rec);
                    if (altFlow) {
                        type = this.owner.getLayer(graph, (Link) pos);
                    }
                    r = type;
                } else {
                    r = this.owner.getLayer(graph, (Link) pos);
                }
                max = Math.max(r, max);
                // Grows to r + 5 when an index overflows: layer 12 with length 10 gives length 17.
                if (r >= roots.length) {
                    final ArrayList[] tmp = new ArrayList[r + 5];
                    System.arraycopy(roots, 0, tmp, 0, roots.length);
                    roots = tmp;
                }
                if (roots[r] == null) {
                    roots[r] = new ArrayList<>(64);
                }
                roots[r].add(pos);
                i++;
                if (!altFlow) {
                    continue;
                }
            }
            last = max;
            break;
        }
        // Trims to max + 1 entries, so max 3 gives length 4. Buckets below max may still be null;
        // the caller skips them.
        if (last < roots.length - 1) {
            final ArrayList[] type = new ArrayList[max + 1];
            System.arraycopy(roots, 0, type, 0, max + 1);
            return type;
        }
        return roots;
    }

    ItemIteratorFactory(LayerProvider provider, LayerCollector collector) {
        this(provider);
    }
}
