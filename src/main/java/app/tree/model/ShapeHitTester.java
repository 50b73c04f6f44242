/*
 * Decides whether a point hits a node view by testing it against the shape the registry holds for
 * that view.
 */
package app.tree.model;

import app.graph.HitContext;
import app.graph.NodeAppearance;

class ShapeHitTester extends HitTester
{
   private final ShapeRegistry owner;
   
   ShapeHitTester(ShapeRegistry registry, NodeAppearance view, HitContext context)
   {
      super(view,context);
      this.owner = registry;
   }
   
   protected boolean contains(NodeAppearance view, double x, double y)
   {
      return owner.shapeOf(view).contains(x,y);
   }
}
