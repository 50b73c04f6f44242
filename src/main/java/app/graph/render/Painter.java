/*
 * Draws onto a Graphics2D within the given graph context.
 */
package app.graph.render;

import java.awt.Graphics2D;

public interface Painter {
   void paint(GraphContext context, Graphics2D graphics);
}
