package app.graph.render;

import java.awt.Component;

/**
 * Supplies the component that paints a node, like a Swing cell renderer. The caller implements it.
 */
public interface NodeCellRenderer {
    Component getNodeCellRendererComponent(GraphCanvas canvas, Graph2DView node, Object value, boolean selected);
}
