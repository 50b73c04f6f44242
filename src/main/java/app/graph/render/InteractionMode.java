package app.graph.render;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Interaction on a canvas. While it shows a popup, its recorder can keep the last mouse event on
 * the canvas; the recorder is removed when the popup becomes invisible.
 */
public class InteractionMode implements Owner {
   private final Component canvas;
   private final MouseRecorder mouseRecorder = new MouseRecorder();

   public InteractionMode(Component canvas) {
      this.canvas = canvas;
   }

   static Component getCanvas(InteractionMode mode) {
      return mode.canvas;
   }

   static MouseRecorder getMouseRecorder(InteractionMode mode) {
      return mode.mouseRecorder;
   }

   /**
    * Shows the popup at the given canvas point, recording mouse motion and mouse events on the
    * canvas as the flags ask until it becomes invisible.
    */
   public void showPopup(JPopupMenu popup, int x, int y, boolean recordMotion, boolean recordMouse) {
      if (recordMotion) {
         this.canvas.addMouseMotionListener(this.mouseRecorder);
      }

      if (recordMouse) {
         this.canvas.addMouseListener(this.mouseRecorder);
      }

      popup.addPopupMenuListener(new PopupCleanupListener(this, popup, recordMotion, recordMouse));
      popup.show(this.canvas, x, y);
   }

   /**
    * The last mouse event recorded while a popup showed, or null.
    */
   public MouseEvent getLastMouseEvent() {
      return this.mouseRecorder.lastEvent;
   }
}
