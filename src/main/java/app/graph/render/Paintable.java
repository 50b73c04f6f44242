package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something that paints itself within its bounds.
 */
public interface Paintable {
   void paint(Graphics2D graphics);

   Rectangle getBounds();
}
