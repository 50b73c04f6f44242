/*
 * Checks that a Paintable from PaintHost.createTarget paints a graph node's realizer shifted by an
 * anchor while the graph is reachable, and reports empty bounds and paints nothing once the graph
 * has been garbage collected.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import app.geom.Anchor;
import app.reflect.Element;

class WeakPaintTargetTest {
   final BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);

   Paintable target(Graph graph, Element node) {
      graph.setLocation(node, 1, 2);
      graph.setSize(node, 10, 5);
      // The node at (1, 2), sized 10 by 5, plus the anchor (10, 20) gives bounds (11, 22, 10, 5).
      return new PaintHost().createTarget(graph, node, new Anchor(10, 20));
   }

   Paintable collectedTarget() {
      Graph graph = new Graph();
      // Nothing in the test keeps the graph after this returns, so only the target refers to it.
      return target(graph, graph.createNode());
   }

   @Test
   void paintsRealizerAtOffsetWhileReachable() {
      Graph graph = new Graph();
      Paintable target = target(graph, graph.createNode());
      assertEquals(new Rectangle(11, 22, 10, 5), target.getBounds());
      Graphics2D g = image.createGraphics();
      target.paint(g);
      assertNotEquals(0, image.getRGB(11, 22));
      // (5, 5) lies outside the bounds and stays transparent.
      assertEquals(0, image.getRGB(5, 5));
   }

   @Test
   void paintsNothingOnceCollected() throws Exception {
      Paintable target = collectedTarget();
      // Collection timing is not guaranteed, so this asks for a collection up to 50 times, 10 ms
      // apart, stopping once the bounds turn empty.
      for (int i = 0; i < 50 && !target.getBounds().isEmpty(); i++) {
         System.gc();
         Thread.sleep(10);
      }
      assertTrue(target.getBounds().isEmpty());
      target.paint(image.createGraphics());
      assertEquals(0, image.getRGB(11, 22));
   }
}
