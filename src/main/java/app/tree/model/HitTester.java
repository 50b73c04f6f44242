package app.tree.model;

import app.graph.HitContext;
import app.graph.NodeAppearance;

/**
 * Tests points against one view; subclasses decide what the view contains.
 */
abstract class HitTester
{
   private final NodeAppearance view;
   final HitContext context;
   
   HitTester(NodeAppearance view, HitContext context)
   {
      this.view = view;
      this.context = context;
   }
   
   public boolean hits(double x, double y)
   {
      return contains(view,x,y);
   }
   
   protected abstract boolean contains(NodeAppearance view, double x, double y);
}
