package app.graph.render;

import app.reflect.Record;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a graph: the world point shown at the top left corner of its canvas component and the
 * zoom that scales world units to pixels. As the realizer of one of the graph's nodes it also holds
 * that node's box, label, selection and style.
 */
public class Graph2DView {
   public static boolean cascade;
   public static boolean ALTERNATE_FLOW;
   public static boolean traceEnabled;
   private final JComponent canvasComponent = new JPanel(null);
   private double viewX;
   private double viewY;
   private double zoom = 1.0D;
   private double x;
   private double y;
   private double width;
   private double height;
   private boolean selected;
   private Object style;
   private String label;
   Graph graph;
   Record node;

   public Graph2DView() {
   }

   public Graph2DView(Graph graph, Record node) {
      this.graph = graph;
      this.node = node;
   }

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

   /**
    * Repaints what shows this realizer: the canvases of its graph, or its own component when it
    * belongs to no graph.
    */
   public void refresh() {
      if (this.graph != null) {
         this.graph.refresh(this.node);
      } else {
         this.canvasComponent.repaint();
      }
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public void setSize(double width, double height) {
      this.width = width;
      this.height = height;
   }

   /**
    * Gives the box the bounds of the given rectangle.
    */
   public void addBounds(Rectangle2D bounds) {
      this.setLocation(bounds.getX(), bounds.getY());
      this.setSize(bounds.getWidth(), bounds.getHeight());
   }

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public Object getStyle() {
      return this.style;
   }

   public void setStyle(Object style) {
      this.style = style;
   }

   /** The graph that holds this view. */
   public Graph getGraph() {
      return this.graph;
   }

   /** The record this view shows. */
   public Record getNode() {
      return this.node;
   }

   public double getPreferredWidth() {
      return this.canvasComponent.getPreferredSize().getWidth();
   }

   public double getPreferredHeight() {
      return this.canvasComponent.getPreferredSize().getHeight();
   }
}
