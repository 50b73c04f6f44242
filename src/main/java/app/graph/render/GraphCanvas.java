package app.graph.render;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Shows a graph on its component, which the graph repaints when it updates its views.
 */
public class GraphCanvas implements Owner {
   private final Graph graph;
   private final JComponent component = new JPanel();
   private Point2D pointer = new Point2D.Double();

   public GraphCanvas(Graph graph) {
      this.graph = graph;
      graph.addView(this);
   }

   public Graph getGraph() {
      return this.graph;
   }

   public JComponent getCanvasComponent() {
      return this.component;
   }

   /**
    * Where the pointer was last seen, in graph coordinates.
    */
   public Point2D getPointerLocation() {
      return this.pointer;
   }

   public void setPointerLocation(Point2D pointer) {
      this.pointer = pointer;
   }
}
