/*
 * Stores the size, fill color, shape type and closed flag of one node. copy builds a fresh
 * instance with the same values, and DefaultGraphBuilder.copy calls it on each part.
 */
package app.tree.model;

import java.awt.Color;

import app.graph.NodeAppearance;

/**
 * A node drawn as a shape of a given type, size and fill, open or closed.
 */
class ShapeAppearance implements NodeAppearance
{
   /**
    * A new instance has zero size, a null fill, shape type 0 and is open until its setters run.
    */
   private double width,height;
   private Color fillColor;
   private byte shapeType;
   private boolean closed;
   
   public void setSize(double width, double height)
   {
      this.width = width;
      this.height = height;
   }
   
   public void setFillColor(Color color)
   {
      this.fillColor = color;
   }
   
   public void setShapeType(byte type)
   {
      this.shapeType = type;
   }
   
   public void setClosed(boolean closed)
   {
      this.closed = closed;
   }
   
   public boolean isClosed()
   {
      return closed;
   }
   
   public NodeAppearance copy()
   {
      ShapeAppearance copy = new ShapeAppearance();
      copy.setSize(width,height);
      // Color is immutable, so sharing the same instance keeps the two copies independent.
      copy.setFillColor(fillColor);
      copy.setShapeType(shapeType);
      copy.setClosed(closed);
      return copy;
   }
}
