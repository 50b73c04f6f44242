package app.graph.render;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.graph.render.hierarchy.FoldableNode;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;
import app.reflect.RecordSet;
import app.reflect.RecordStream;

/**
 * Groups every groupable record of the graph. When none qualify and multi-select is on, it instead
 * creates an empty group at the pointer.
 */
public class AddGroupAction extends GraphAction {

    private boolean multiSelect = false;

    public AddGroupAction() {
        this((GraphCanvas) null);
    }

    public AddGroupAction(GraphCanvas canvas) {
        super(ActionKind.ADD_GROUP.toString(), canvas);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final GraphCanvas canvas = canvasOf(e);
        if (canvas != null) {
            insertGroup(canvas);
            canvas.getGraph().refresh();
        }
    }

    /**
     * Nothing happens without a tree model. Every record passing canGroup is collected, not only
     * the selected ones.
     */
    public void insertGroup(final GraphCanvas canvas) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final Graph graph = canvas.getGraph();
        final TreeModel model = modelOf(graph);
        if (model != null) {
            final RecordSet all = new RecordSet();
            for (RecordStream it = graph.getRecords(); it.hasNext();) {
                final Record edit = it.next();
                if (altFlow) {
                    break;
                }
                if (canGroup(graph, edit)) {
                    all.add(edit);
                }
                it.advance();
                if (altFlow) {
                    break;
                }
            }
            final Record grp = createGroupFromSelection(all, canvas);
            if (shouldSelect() && grp != null) {
                graph.setSelected(grp, true);
            }
        }
    }

    /**
     * One edit wraps the whole creation; endEdit runs on every return and on exceptions. Returns
     * null for an empty selection with multi-select off.
     */
    protected Record createGroupFromSelection(final RecordSet selection, GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        graph.beginEdit();
        try {
            if (selection.isEmpty()) {
                if (isMultiSelect()) {
                    return createGroupAt(canvas);
                }
            } else {
                return createGroupFor(selection, canvas);
            }
        } finally {
            graph.endEdit();
        }

        return null;
    }

    protected Record createGroupAt(GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        final Record newGroup = modelOf(graph).createGroup(graph);
        graph.placeAt(newGroup, canvas.getPointerLocation().getX(), canvas.getPointerLocation().getY());
        setGroupLabels(newGroup, canvas);
        return newGroup;
    }

    /**
     * The view gets empty bounds before prepareGroup. The node is fetched again after p.remove,
     * and the bounds are fitted before finishGroup.
     */
    protected Record createGroupFor(final RecordSet selection, GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        final TreeModel p = modelOf(graph);
        final Record parent = p.collect(selection);
        final Record child = p.getGroupFor(parent);
        p.assign(selection, child);
        setGroupLabels(child, canvas);
        final Graph2DView view = graph.getNode(child);
        view.addBounds(new Rectangle2D.Double());
        prepareGroup(child, graph);
        p.remove(child);
        fitGroupBounds(graph.getNode(child));
        finishGroup(child, graph);
        return child;
    }

    /**
     * A GroupNode is switched to its child 1, which is folded. The element is then sized to the
     * inner graph's bounds plus 5 on each side: inner (20,30) 100x40 gives location (15,25), size
     * 110x50.
     */
    protected void fitGroupBounds(Graph2DView node) {
        label0:
        {
            if (node instanceof GroupNode) {
                final GroupNode gnode = (GroupNode) node;
                node = gnode.getChild(1);
                gnode.setChild(node);
                if (!(node instanceof FoldableNode) || ((FoldableNode) node).isFolded()) {
                    break label0;
                }
                ((FoldableNode) node).setFolded(true);
                if (!Graph2DView.ALTERNATE_FLOW) {
                    break label0;
                }
            }
            if (node instanceof FoldableNode) {
                if (!((FoldableNode) node).isFolded()) {
                    ((FoldableNode) node).setFolded(true);
                }
            }
        }

        final Graph graph = node.getGraph();
        final Record element = node.getNode();
        final Rectangle r2 = ((Graph) graph.getModel().getInnerGraph(element)).getBounds();
        graph.setSize(element, r2.width + 10, r2.height + 10);
        graph.setLocation(element, r2.x - 5, r2.y - 5);
    }

    /**
     * Group nodes label child 0 with the group label and child 1 with the folder label. Other
     * nodes take the group label directly.
     */
    protected void setGroupLabels(final Record parent, GraphCanvas canvas) {
        final Graph2DView pn = canvas.getGraph().getNode(parent);
        if (pn instanceof GroupNode) {
            final GroupNode gn = (GroupNode) pn;
            gn.getChild(0).setLabel(getGroupLabel(parent, canvas));
            gn.getChild(1).setLabel(getFolderLabel(parent, canvas));
            if (!Graph2DView.ALTERNATE_FLOW) {
                return;
            }
        }
        pn.setLabel(getGroupLabel(parent, canvas));
    }

    protected String getFolderLabel(Record node, GraphCanvas canvas) {
        return "Folder";
    }

    protected String getGroupLabel(Record node, GraphCanvas canvas) {
        return "Group";
    }

    protected boolean canGroup(Graph graph, Record edge) {
        return graph.isGroupable(edge);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean ms) {
        multiSelect = ms;
    }
}
