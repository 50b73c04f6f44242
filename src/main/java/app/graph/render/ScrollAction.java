/*
 * Swing action that scrolls the controller's view one step in a fixed direction each time it
 * fires, and it owns a repeating Swing Timer that fires it. The direction byte also picks the
 * tooltip: 1 up, 4 right, 8 left, anything else down. The step comes from the controller and is
 * divided by the zoom when CanvasController.usesScreenUnits is true, so the view then moves a
 * constant distance on screen.
 */
package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.Timer;

class ScrollAction extends AbstractAction {
   /**
    * Fires this action every 30 ms after a first delay of 300 ms; it is not started here, and
    * holders reach it through getTimer.
    */
   final Timer timer;
   private final byte direction;
   private final CanvasController controller;

   public ScrollAction(CanvasController controller, byte direction, Icon icon) {
      super();
      this.controller = controller;
      this.direction = direction;
      if (icon != null) {
         // SmallIcon and ShortDescription are the Action.SMALL_ICON and Action.SHORT_DESCRIPTION
         // keys that buttons read for the icon and tooltip.
         this.putValue("SmallIcon", icon);
      }

      boolean cascade = Graph2DView.cascade;
      switch(direction) {
      case 1:
         this.putValue("ShortDescription", "Navigate Up");
         if (!cascade) {
            break;
         }
      case 4:
         this.putValue("ShortDescription", "Navigate Right");
         if (!cascade) {
            break;
         }
      default:
         this.putValue("ShortDescription", "Navigate Down");
         if (!cascade) {
            break;
         }
      case 8:
         this.putValue("ShortDescription", "Navigate Left");
      }

      // With this action as the timer's listener, each tick calls actionPerformed below.
      this.timer = new Timer(30, this);
      this.timer.setRepeats(true);
      this.timer.setInitialDelay(300);
   }

   public void actionPerformed(ActionEvent event) {
      boolean cascade = Graph2DView.cascade;
      Point2D viewPoint = this.controller.view.getViewPoint2D();
      double step = this.controller.getScrollStepSize();
      double dy;
      double dx;
      // Up and left use negative offsets because view y grows downward and x grows to the right.
      switch(this.direction) {
      case 1:
         dx = 0.0D;
         dy = -step;
         if (!cascade) {
            break;
         }
      case 4:
         dx = step;
         dy = 0.0D;
         if (!cascade) {
            break;
         }
      default:
         dx = 0.0D;
         dy = step;
         if (!cascade) {
            break;
         }
      case 8:
         dx = -step;
         dy = 0.0D;
      }

      // Example: step 10 at zoom 2 moves the view point 5 world units, which is 10 pixels on
      // screen; without screen units it moves 10 world units.
      if (CanvasController.usesScreenUnits(this.controller)) {
         dx /= this.controller.view.getZoom();
         dy /= this.controller.view.getZoom();
      }

      this.controller.view.setViewPoint2D(viewPoint.getX() + dx, viewPoint.getY() + dy);
      this.controller.view.updateView();
   }

   public byte getDirection() {
      return this.direction;
   }

   public Timer getTimer() {
      return this.timer;
   }
}
