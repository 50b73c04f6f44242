package app.graph.render;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;

/**
 * Navigates a view: makes the four scroll actions that pan it by the scroll step.
 */
public class CanvasController {
   Graph2DView view;
   private double scrollStepSize = 10.0D;
   private boolean screenUnits = true;
   private final ScrollAction[] scrollActions;

   public CanvasController(Graph2DView view) {
      this.view = view;
      byte[] directions = new byte[]{1, 4, 2, 8};
      this.scrollActions = new ScrollAction[directions.length];
      for (int i = 0; i < directions.length; ++i) {
         this.scrollActions[i] = new ScrollAction(this, directions[i], new ArrowIcon(this, directions[i]));
      }
   }

   /**
    * The action that pans in the given direction: 1 up, 4 right, 2 down or 8 left; null for any other.
    */
   public Action getScrollAction(byte direction) {
      for (int i = 0; i < this.scrollActions.length; ++i) {
         if (this.scrollActions[i].getDirection() == direction) {
            return this.scrollActions[i];
         }
      }

      return null;
   }

   /**
    * For a button of the scroll action in the given direction: while the mouse is held down on it,
    * the action's timer repeats the pan.
    */
   public MouseListener getScrollRepeater(byte direction) {
      final ScrollAction action = (ScrollAction)this.getScrollAction(direction);
      return new MouseAdapter() {
         public void mousePressed(MouseEvent event) {
            action.timer.start();
         }

         public void mouseReleased(MouseEvent event) {
            action.timer.stop();
         }
      };
   }

   public double getScrollStepSize() {
      return this.scrollStepSize;
   }

   public void setScrollStepSize(double scrollStepSize) {
      this.scrollStepSize = scrollStepSize;
   }

   /**
    * With screen units the step is in pixels, so it is divided by the zoom; else in world units.
    */
   public void setScreenUnits(boolean screenUnits) {
      this.screenUnits = screenUnits;
   }

   static boolean usesScreenUnits(CanvasController controller) {
      return controller.screenUnits;
   }
}
