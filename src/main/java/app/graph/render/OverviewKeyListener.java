/*
 * Keyboard navigation for an overview component, active only while its client property
 * Overview.AllowKeyboardNavigation is Boolean.TRUE. Keypad minus and plus zoom the overview's view
 * out or in by a factor of 1.25. The arrow keys move the view center by half the canvas width or
 * height, converted to world units, through moveViewTo. Other keys, and all typed and released
 * events, are ignored.
 */
package app.graph.render;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyListener implements KeyListener {
   private final OverviewComponent overview;

   OverviewKeyListener(OverviewComponent overview) {
      this.overview = overview;
   }

   public void keyTyped(KeyEvent event) {
   }

   public void keyReleased(KeyEvent event) {
   }

   public void keyPressed(KeyEvent event) {
      boolean cascade = Graph2DView.cascade;
      // Boolean.TRUE.equals tolerates a missing property, so null or any non-Boolean value leaves
      // keys unhandled.
      if (Boolean.TRUE.equals(this.overview.getClientProperty("Overview.AllowKeyboardNavigation"))) {
         Point2D center;
         switch(event.getKeyCode()) {
         case KeyEvent.VK_SUBTRACT:
            // Dividing by 1.25 zooms out: zoom 2.0 becomes 1.6, and the plus key then brings it
            // back to 2.0.
            this.overview.view.setZoom(this.overview.view.getZoom() / 1.25D);
            this.overview.view.updateView();
            if (!cascade) {
               break;
            }
         case KeyEvent.VK_ADD:
            this.overview.view.setZoom(this.overview.view.getZoom() * 1.25D);
            this.overview.view.updateView();
            if (!cascade) {
               break;
            }
         case KeyEvent.VK_LEFT:
            center = this.overview.view.getCenter();
            // Half the canvas width divided by the zoom gives world units; a 400-pixel canvas at
            // zoom 2 shifts the center 100 units left.
            this.overview.moveViewTo(center.getX() - 0.5D * (double)this.overview.view.getCanvasComponent().getWidth() / this.overview.view.getZoom(), center.getY(), 0.5D);
            if (!cascade) {
               break;
            }
         case KeyEvent.VK_RIGHT:
            center = this.overview.view.getCenter();
            this.overview.moveViewTo(center.getX() + 0.5D * (double)this.overview.view.getCanvasComponent().getWidth() / this.overview.view.getZoom(), center.getY(), 0.5D);
            if (!cascade) {
               break;
            }
         case KeyEvent.VK_UP:
            center = this.overview.view.getCenter();
            // Screen y grows downward, so up subtracts half the canvas height, in world units,
            // from the center.
            this.overview.moveViewTo(center.getX(), center.getY() - 0.5D * (double)this.overview.view.getCanvasComponent().getHeight() / this.overview.view.getZoom(), 0.5D);
            if (!cascade) {
               break;
            }
         case KeyEvent.VK_DOWN:
            center = this.overview.view.getCenter();
            this.overview.moveViewTo(center.getX(), center.getY() + 0.5D * (double)this.overview.view.getCanvasComponent().getHeight() / this.overview.view.getZoom(), 0.5D);
         }

      }
   }
}
