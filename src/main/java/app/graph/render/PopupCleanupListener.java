/*
 * One-shot popup listener. When the popup is about to hide, it unregisters itself and detaches the
 * owner's mouse recorder from the canvas as a motion listener, a mouse listener or both, as the
 * two flags given at construction say. Cancel and show events are ignored.
 */
package app.graph.render;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCleanupListener implements PopupMenuListener {
   private final JPopupMenu popup;
   private final boolean recordMotion;
   private final boolean recordMouse;
   private final InteractionMode owner;

   PopupCleanupListener(InteractionMode owner, JPopupMenu popup, boolean recordMotion, boolean recordMouse) {
      this.owner = owner;
      this.popup = popup;
      this.recordMotion = recordMotion;
      this.recordMouse = recordMouse;
   }

   public void popupMenuCanceled(PopupMenuEvent event) {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
      // Removing itself first limits the cleanup to one hide; a later showing of the same popup
      // needs a new listener.
      this.popup.removePopupMenuListener(this);
      // Each flag guards one removal; AWT ignores removing a listener that is not registered, so
      // an extra true flag has no effect.
      if (this.recordMotion) {
         InteractionMode.getCanvas(this.owner).removeMouseMotionListener(InteractionMode.getMouseRecorder(this.owner));
      }

      if (this.recordMouse) {
         InteractionMode.getCanvas(this.owner).removeMouseListener(InteractionMode.getMouseRecorder(this.owner));
      }

   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
   }
}
