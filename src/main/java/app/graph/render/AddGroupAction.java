/*
 * Action that builds a group node in a graph from every record the graph reports as groupable.
 * actionPerformed resolves the canvas from the event, and insertGroup gathers the records and
 * hands them to createGroupFromSelection. That method wraps the work in beginEdit/endEdit and
 * either groups the records through createGroupFor or, when none qualify and multiSelect is on,
 * drops an empty group at the pointer through createGroupAt. The new group's view is labeled,
 * folded and resized around its inner graph, and it is selected afterwards when shouldSelect
 * allows.
 */
package app.graph.render;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.graph.render.hierarchy.FoldableNode;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;
import app.reflect.RecordSet;
import app.reflect.RecordStream;

public class AddGroupAction extends GraphAction {

    /**
     * Only consulted when no record is groupable: true lets the action create an empty group at
     * the pointer instead of doing nothing.
     */
    private boolean multiSelect = false;

    public AddGroupAction() {
        this(null);
    }

    public AddGroupAction(GraphCanvas canvas) {
        super(ActionKind.ADD_GROUP.toString(), canvas);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A null canvas from the event makes the action a no-op; the refresh runs only after the
        // graph has been changed.
        final GraphCanvas canvas = canvasOf(e);
        if (canvas != null) {
            insertGroup(canvas);
            canvas.getGraph().refresh();
        }
    }

    public void insertGroup(final GraphCanvas canvas) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final Graph graph = canvas.getGraph();
        final TreeModel model = modelOf(graph);
        // Without a tree model nothing is collected or created.
        if (model != null) {
            final RecordSet all = new RecordSet();
            for (RecordStream it = graph.getRecords(); it.hasNext();) {
                final Record record = it.next();
                if (altFlow) {
                    break;
                }
                if (canGroup(graph, record)) {
                    all.add(record);
                }
                it.advance();
                if (altFlow) {
                    break;
                }
            }
            final Record group = createGroupFromSelection(all, canvas);
            // The group is null when nothing qualified and multiSelect is off, so selection is
            // skipped then.
            if (shouldSelect() && group != null) {
                graph.setSelected(group, true);
            }
        }
    }

    protected Record createGroupFromSelection(final RecordSet selection, GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        // beginEdit/endEdit bracket the whole change, and the finally block closes the edit on the
        // early returns and on an exception alike.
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

        // Reached only for an empty selection with multiSelect off.
        return null;
    }

    protected Record createGroupAt(GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        // The new group is placed at the canvas pointer's x and y and then labeled; no records are
        // assigned to it.
        final Record newGroup = modelOf(graph).createGroup(graph);
        graph.placeAt(newGroup, canvas.getPointerLocation().getX(), canvas.getPointerLocation().getY());
        setGroupLabels(newGroup, canvas);
        return newGroup;
    }

    /**
     * The view gets empty bounds before prepareGroup. The node is fetched again after model.remove,
     * and the bounds are fitted before finishGroup.
     */
    protected Record createGroupFor(final RecordSet selection, GraphCanvas canvas) {
        final Graph graph = canvas.getGraph();
        final TreeModel model = modelOf(graph);
        // The group is reached through the parent record that collect returns for the selection,
        // and assign then gives the whole selection to that group.
        final Record parent = model.collect(selection);
        final Record group = model.getGroupFor(parent);
        model.assign(selection, group);
        setGroupLabels(group, canvas);
        final Graph2DView view = graph.getNode(group);
        view.addBounds(new Rectangle2D.Double());
        prepareGroup(group, graph);
        model.remove(group);
        fitGroupBounds(graph.getNode(group));
        finishGroup(group, graph);
        return group;
    }

    /**
     * Folds the node's folder child, then sizes the element to its inner graph's bounds plus a
     * 5-unit margin on every side.
     */
    protected void fitGroupBounds(Graph2DView node) {
        folding:
        {
            if (node instanceof GroupNode) {
                final GroupNode groupNode = (GroupNode) node;
                // For a group node, child 1 (the one setGroupLabels gives the folder label)
                // becomes the active child, and the rest of the method works on that child rather
                // than on the group view.
                node = groupNode.getChild(1);
                groupNode.setChild(node);
                // A child that is not foldable, or is already folded, is left as it is.
                if (!(node instanceof FoldableNode) || ((FoldableNode) node).isFolded()) {
                    break folding;
                }
                ((FoldableNode) node).setFolded(true);
                if (!Graph2DView.ALTERNATE_FLOW) {
                    break folding;
                }
            }
            // A plain foldable node is folded if it is not already.
            if (node instanceof FoldableNode) {
                if (!((FoldableNode) node).isFolded()) {
                    ((FoldableNode) node).setFolded(true);
                }
            }
        }

        final Graph graph = node.getGraph();
        final Record element = node.getNode();
        // Example: inner bounds at (100, 40) sized 200 by 80 give the element location (95, 35)
        // and size 210 by 90.
        final Rectangle innerBounds = graph.getModel().getInnerGraph(element).getBounds();
        graph.setSize(element, innerBounds.width + 10, innerBounds.height + 10);
        graph.setLocation(element, innerBounds.x - 5, innerBounds.y - 5);
    }

    protected void setGroupLabels(final Record group, GraphCanvas canvas) {
        // A group node labels its two children, child 0 with the group label and child 1 with the
        // folder label; any other view gets the group label itself.
        final Graph2DView node = canvas.getGraph().getNode(group);
        if (node instanceof GroupNode) {
            final GroupNode groupNode = (GroupNode) node;
            groupNode.getChild(0).setLabel(getGroupLabel(group, canvas));
            groupNode.getChild(1).setLabel(getFolderLabel(group, canvas));
            if (!Graph2DView.ALTERNATE_FLOW) {
                return;
            }
        }
        node.setLabel(getGroupLabel(group, canvas));
    }

    /**
     * Fixed labels; subclasses override these to name groups from the record or canvas.
     */
    protected String getFolderLabel(Record node, GraphCanvas canvas) {
        return "Folder";
    }

    protected String getGroupLabel(Record node, GraphCanvas canvas) {
        return "Group";
    }

    /**
     * Filter used by insertGroup; the default defers to the graph, and subclasses can narrow it.
     */
    protected boolean canGroup(Graph graph, Record record) {
        return graph.isGroupable(record);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
