/*
 * Paints an ExpandIcon at (2, 2) on a transparent image and checks the expected pixels: a black
 * box edge, a white inside, black strokes of the plus, a transparent corner, and the caller's
 * colour restored afterwards.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ExpandIconTest
{
   @Test
   void paintsBoxedPlusWhereAskedAndRestoresColor()
   {
      BufferedImage image = new BufferedImage(20,20,BufferedImage.TYPE_INT_ARGB);
      Graphics g = image.getGraphics();
      g.setColor(Color.red);
      new ExpandIcon().paintIcon(null,g,2,2);
      // The icon changes colour while drawing and must give the caller's red back.
      assertEquals(Color.red,g.getColor());
      assertEquals(Color.black.getRGB(),image.getRGB(10,6));
      assertEquals(Color.black.getRGB(),image.getRGB(6,10));
      assertEquals(Color.black.getRGB(),image.getRGB(3,3));
      assertEquals(Color.white.getRGB(),image.getRGB(5,5));
      // The corner pixel at (2, 2) stays untouched, so the box is drawn inset from the given
      // point.
      assertEquals(0,image.getRGB(2,2));
   }
}
