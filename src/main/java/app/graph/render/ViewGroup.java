/*
 * Keeps child views in a list in the order added, which childAt indexes from zero.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.List;

/**
 * A view made of child views, in order.
 */
public class ViewGroup extends Graph2DView {
    private final List children = new ArrayList();

    public void addChild(Graph2DView child) {
        children.add(child);
    }

    public Graph2DView childAt(int index) {
        return (Graph2DView) children.get(index);
    }

    public void removeChild(Graph2DView child) {
        // Only the first equal occurrence goes; an absent child leaves the list unchanged.
        children.remove(child);
    }
}
