/*
 * Paints a 16-by-16 arrow icon: a white square with a black filled, antialiased triangle whose
 * orientation is chosen by the direction byte passed in at construction.
 */
package app.graph.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon {
   private final byte direction;
   private final CanvasController controller;

   ArrowIcon(CanvasController controller, byte direction) {
      this.controller = controller;
      this.direction = direction;
   }

   public void paintIcon(Component component, Graphics graphics, int x, int y) {
      boolean cascade = Graph2DView.cascade;
      // Works on a copy of the Graphics so the colour and antialiasing hint set below stay out of
      // the caller's context; the copy is disposed once the triangle is filled.
      graphics = graphics.create();
      graphics.setColor(Color.white);
      // Leaves a one-pixel edge: the white fill covers x+1 to x+14 of the 16-pixel icon.
      graphics.fillRect(x + 1, y + 1, 14, 14);
      graphics.setColor(Color.black);
      ((Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      Polygon polygon = new Polygon();
      // When cascade is false, each case adds exactly one triangle, read from its apex: default
      // points up (apex at y+2), 4 points right (apex at x+14), 2 points down (apex at y+14), 8
      // points left (apex at x+2).
      switch(this.direction) {
      default:
         polygon.addPoint(x + 4, y + 12);
         polygon.addPoint(x + 12, y + 12);
         polygon.addPoint(x + 8, y + 2);
         if (!cascade) {
            break;
         }
      case 4:
         polygon.addPoint(x + 4, y + 4);
         polygon.addPoint(x + 4, y + 12);
         polygon.addPoint(x + 14, y + 8);
         if (!cascade) {
            break;
         }
      case 2:
         polygon.addPoint(x + 4, y + 4);
         polygon.addPoint(x + 12, y + 4);
         polygon.addPoint(x + 8, y + 14);
         if (!cascade) {
            break;
         }
      case 8:
         polygon.addPoint(x + 12, y + 4);
         polygon.addPoint(x + 12, y + 12);
         polygon.addPoint(x + 2, y + 8);
      }

      graphics.fillPolygon(polygon);
      graphics.dispose();
   }

   public int getIconWidth() {
      return 16;
   }

   public int getIconHeight() {
      return 16;
   }
}
