package app.graph.render;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Shows a graph on its component, which the graph repaints when it updates its views. It is the
 * interaction mode of that component.
 */
public class GraphCanvas extends InteractionMode {
   private final Graph graph;
   private Point2D pointer = new Point2D.Double();

   public GraphCanvas(Graph graph) {
      super(new JPanel());
      this.graph = graph;
      graph.addView(this);
   }

   public Graph getGraph() {
      return this.graph;
   }

   public JComponent getCanvasComponent() {
      return (JComponent)getCanvas(this);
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
