package app.util;

import java.awt.geom.Rectangle2D;

import app.graph.render.Graph;
import app.graph.render.Graph2DView;
import app.reflect.RecordCursor;

/**
 * Bounds of nodes of a graph.
 */
public final class GraphBounds {
   private GraphBounds() {
   }

   /**
    * The union of the boxes of the nodes the cursor walks from where it stands; an empty rectangle
    * at the origin when there are none. The cursor is used up.
    */
   public static Rectangle2D of(Graph graph, RecordCursor nodes) {
      Rectangle2D bounds = null;
      for (; nodes.hasNext(); nodes.advance()) {
         Graph2DView view = graph.getNode(nodes.next());
         Rectangle2D box = new Rectangle2D.Double(view.getX(), view.getY(), view.getWidth(), view.getHeight());
         if (bounds == null) {
            bounds = box;
         } else {
            bounds.add(box);
         }
      }
      return bounds == null ? new Rectangle2D.Double() : bounds;
   }
}
