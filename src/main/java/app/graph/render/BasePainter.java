/*
 * Base for node painters. paint hands off to paintNode with rect false, and paintRect is left to
 * subclasses. The color hooks default to a white fill, light gray when selected, and a black
 * border in either state. isSelected asks the node and ignores the graphics.
 */
package app.graph.render;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Base of the node painters: paint draws the full node; the colors follow the node's selection.
 */
public abstract class BasePainter implements NodePainter {

    static final Color FILL = Color.white;
    static final Color SELECTED_FILL = Color.lightGray;
    static final Color BORDER = Color.black;

    public void paint(Graph2DView node, Graphics2D g) {
        paintNode(node, g, false);
    }

    public abstract void paintRect(Graph2DView node, Graphics2D g);

    protected abstract void paintNode(Graph2DView node, Graphics2D g, boolean rect);

    protected boolean isSelected(Graph2DView node, Graphics2D g) {
        return node.isSelected();
    }

    protected Color fillColor(Graph2DView node, boolean selected) {
        return selected ? SELECTED_FILL : FILL;
    }

    protected Color borderColor(Graph2DView node, boolean selected) {
        return BORDER;
    }
}
