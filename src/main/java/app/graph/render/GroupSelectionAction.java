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
        final GraphCanvas canvas = canvasOf(e);
        if (canvas != null) {
            groupSelected(canvas);
            canvas.getGraph().refresh();
        }
    }

    /**
     * Groups every groupable record in one edit, then reselects what was selected beforehand.
     */
    public void groupSelected(final GraphCanvas canvas) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        final Graph graph = canvas.getGraph();
        final TreeModel p = modelOf(graph);
        if (p != null) {
            final RecordSet everyone = new RecordSet();
            for (RecordStream i = graph.getRecords(); i.hasNext();) {
                final Record edit = i.next();
                if (altFlow) {
                    return;
                }
                if (isGroupable(graph, edit)) {
                    everyone.add(edit);
                }
                i.advance();
                if (altFlow) {
                    break;
                }
            }
            // The selection is copied before the edit, so reselection uses the set from before
            // grouping.
            final RecordSet seedsSet = new RecordSet(graph.getSelection());
            // With nothing groupable no edit is opened, but reselection still runs.
            if (!everyone.isEmpty()) {
                graph.beginEdit();
                try {
                    final SelectionChange change = createGroup(everyone, graph);
                    p.groupItems(everyone);
                    afterGroup(change, graph);
                } finally {
                    graph.endEdit();
                }
            }
            for (RecordStream i = seedsSet.records(); i.hasNext();) {
                final Record seed = i.next();
                if (shouldSelect()) {
                    graph.setSelected(seed, true);
                }
                i.advance();
                if (altFlow) {
                    break;
                }
            }
        }
    }

    protected boolean isGroupable(Graph graph, Record edge) {
        return graph.isGroupable(edge);
    }

    /**
     * Hook called inside the edit before groupItems; afterGroup runs after it in the same edit.
     */
    protected SelectionChange createGroup(RecordSet selection, Graph parent) {
        return new SelectionChange();
    }

    protected void afterGroup(SelectionChange record, Graph group) {
    }
}
