/*
 * Action that groups every record the graph reports as groupable through the tree model, then
 * reselects what was selected before. groupSelected collects the records and, inside one
 * beginEdit/endEdit pair, calls the createGroup hook, the model's groupItems and the afterGroup
 * hook in that order, passing the SelectionChange from the first hook to the last. Subclasses
 * override isGroupable, createGroup and afterGroup to customise this.
 */
package app.graph.render;

import java.awt.event.ActionEvent;

import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;
import app.reflect.RecordSet;
import app.reflect.RecordStream;
import app.reflect.SelectionChange;

public class GroupSelectionAction extends GraphAction {

    public GroupSelectionAction() {
        this((GraphCanvas) null);
    }

    public GroupSelectionAction(GraphCanvas canvas) {
        super(ActionKind.GROUP_SELECTION.toString(), canvas);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Nothing happens without a canvas; refresh follows the edit so the view shows the new
        // grouping.
        final GraphCanvas canvas = canvasOf(e);
        if (canvas != null) {
            groupSelected(canvas);
            canvas.getGraph().refresh();
        }
    }

    public void groupSelected(final GraphCanvas canvas) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final Graph graph = canvas.getGraph();
        final TreeModel model = modelOf(graph);
        if (model != null) {
            final RecordSet groupable = new RecordSet();
            for (RecordStream i = graph.getRecords(); i.hasNext();) {
                final Record record = i.next();
                if (altFlow) {
                    return;
                }
                if (isGroupable(graph, record)) {
                    groupable.add(record);
                }
                i.advance();
                if (altFlow) {
                    break;
                }
            }
            // The selection is captured into a new set before the edit, so the records reselected
            // below are the ones selected before grouping.
            final RecordSet previousSelection = new RecordSet(graph.getSelection());
            // With nothing groupable no edit is opened, but the reselection below still runs.
            if (!groupable.isEmpty()) {
                graph.beginEdit();
                try {
                    // createGroup runs before groupItems, so afterGroup receives the change object
                    // prepared beforehand.
                    final SelectionChange change = createGroup(groupable, graph);
                    model.groupItems(groupable);
                    afterGroup(change, graph);
                } finally {
                    graph.endEdit();
                }
            }
            for (RecordStream i = previousSelection.records(); i.hasNext();) {
                final Record selected = i.next();
                // Each previously selected record is selected again only when shouldSelect allows
                // it.
                if (shouldSelect()) {
                    graph.setSelected(selected, true);
                }
                i.advance();
                if (altFlow) {
                    break;
                }
            }
        }
    }

    protected boolean isGroupable(Graph graph, Record record) {
        return graph.isGroupable(record);
    }

    /**
     * The default hook returns an empty change, and afterGroup does nothing by default.
     */
    protected SelectionChange createGroup(RecordSet selection, Graph graph) {
        return new SelectionChange();
    }

    protected void afterGroup(SelectionChange change, Graph graph) {
    }
}
