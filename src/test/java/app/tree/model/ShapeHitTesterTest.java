/*
 * Checks that a ShapeRegistry's hit tester for a view tests points only against the rectangle
 * registered for that view, even when another view's rectangle contains the point.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import app.graph.HitContext;

class ShapeHitTesterTest
{
   @Test
   void pointHitsOnlyInsideTheViewsShape()
   {
      ShapeRegistry registry = new ShapeRegistry();
      ShapeAppearance view = new ShapeAppearance();
      ShapeAppearance other = new ShapeAppearance();
      registry.register(view,new Rectangle(0,0,10,10));
      registry.register(other,new Rectangle(20,0,10,10));
      HitTester tester = registry.hitTester(view,new HitContext());
      assertTrue(tester.hits(5,5));
      // (25, 5) lies only in the other view's rectangle, so it misses for view.
      assertFalse(tester.hits(25,5));
      assertTrue(registry.hitTester(other,new HitContext()).hits(25,5));
   }
}
