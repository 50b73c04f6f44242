package app.graph.render;

import java.awt.geom.Rectangle2D;

import app.reflect.Record;

/**
 * The realizer of a node of a graph: its box and its label.
 */
public class Graph2DView {
   public static boolean cascade = false;
   public static boolean ALTERNATE_FLOW = false;
   public static boolean traceEnabled = false;

   private final Graph graph;
   private final Record node;
   private double x;
   private double y;
   private double width;
   private double height;
   private String label;

   public Graph2DView(Graph graph, Record node) {
      this.graph = graph;
      this.node = node;
   }

   public Graph getGraph() {
      return this.graph;
   }

   public Record getNode() {
      return this.node;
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
}
