package app.tree.model;

import java.awt.Shape;
import java.util.HashMap;
import java.util.Map;

import app.graph.HitContext;
import app.graph.NodeAppearance;

/**
 * Holds the shape each view is drawn with and makes hit testers for views.
 */
public class ShapeRegistry
{
   private final Map shapes = new HashMap();
   
   public void register(NodeAppearance view, Shape shape)
   {
      shapes.put(view,shape);
   }
   
   public Shape shapeOf(NodeAppearance view)
   {
      return (Shape)shapes.get(view);
   }
   
   HitTester hitTester(NodeAppearance view, HitContext context)
   {
      return new ShapeHitTester(this,view,context);
   }
}
