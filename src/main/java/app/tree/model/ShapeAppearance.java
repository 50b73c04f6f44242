package app.tree.model;

import java.awt.Color;

import app.graph.NodeAppearance;

/**
 * A node drawn as a shape of a given type, size and fill, open or closed.
 */
class ShapeAppearance implements NodeAppearance
{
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
   
   public void setClosed(boolean b)
   {
      this.closed = b;
   }
   
   public boolean isClosed()
   {
      return closed;
   }
   
   public NodeAppearance copy()
   {
      ShapeAppearance m = new ShapeAppearance();
      m.setSize(width,height);
      m.setFillColor(fillColor);
      m.setShapeType(shapeType);
      m.setClosed(closed);
      return m;
   }
}
