package app.graph.render;

import java.awt.Graphics2D;

/**
 * Paints the node a realizer shows.
 */
public interface NodePainter {
    void paint(Graph2DView node, Graphics2D g);
}
