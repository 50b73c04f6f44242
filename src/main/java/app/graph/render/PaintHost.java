package app.graph.render;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import app.geom.Anchor;
import app.reflect.Element;

/**
 * Paints the realizers of graph elements as the outline of their box, moved by an offset.
 */
public class PaintHost {
   /**
    * A paintable for the element that holds it and its graph only weakly.
    */
   public Paintable createTarget(Graph graph, Element element, Anchor offset) {
      WeakPaintTarget target = new WeakPaintTarget(this, null);
      target.setTarget(graph, element, offset);
      return target;
   }

   void paintAt(Graphics2D graphics, Graph2DView realizer, Anchor offset) {
      graphics.draw(this.boxAt(realizer, offset));
   }

   Rectangle boundsAt(Graph2DView realizer, Anchor offset) {
      return this.boxAt(realizer, offset).getBounds();
   }

   private Rectangle2D boxAt(Graph2DView realizer, Anchor offset) {
      return new Rectangle2D.Double(realizer.getX() + offset.getX(), realizer.getY() + offset.getY(), realizer.getWidth(), realizer.getHeight());
   }
}
