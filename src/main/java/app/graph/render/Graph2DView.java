package app.graph.render;

import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a graph: the world point shown at the top left corner of its canvas component and the
 * zoom that scales world units to pixels.
 */
public class Graph2DView {
   public static boolean cascade;
   public static boolean ALTERNATE_FLOW;
   private final JComponent canvasComponent = new JPanel();
   private double viewX;
   private double viewY;
   private double zoom = 1.0D;

   public JComponent getCanvasComponent() {
      return this.canvasComponent;
   }

   public Point2D getViewPoint2D() {
      return new Point2D.Double(this.viewX, this.viewY);
   }

   public void setViewPoint2D(double x, double y) {
      this.viewX = x;
      this.viewY = y;
   }

   public double getZoom() {
      return this.zoom;
   }

   public void setZoom(double zoom) {
      this.zoom = zoom;
   }

   /**
    * The world point shown at the middle of the canvas component.
    */
   public Point2D getCenter() {
      return new Point2D.Double(this.viewX + (double)this.canvasComponent.getWidth() / (2.0D * this.zoom), this.viewY + (double)this.canvasComponent.getHeight() / (2.0D * this.zoom));
   }

   public void updateView() {
      this.canvasComponent.repaint();
   }
}
