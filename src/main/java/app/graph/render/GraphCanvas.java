package app.graph.render;

import java.awt.Container;

/**
 * A view that shows a graph in a Swing component.
 */
public interface GraphCanvas extends Owner {
    Container getCanvasComponent();
}
