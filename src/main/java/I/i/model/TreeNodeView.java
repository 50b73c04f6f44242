package I.i.model;

import app.graph.render.Graph2DView;

/**
 * A node view that can show its children (expanded) or hide them.
 */
public class TreeNodeView extends Graph2DView {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
