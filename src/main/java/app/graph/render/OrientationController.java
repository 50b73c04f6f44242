package app.graph.render;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Offers actions that apply an orientation and mode to the target of their event: its source when
 * that is Orientable, else the controller's own target.
 */
public class OrientationController {
   private final Orientable target;

   public OrientationController(Orientable target) {
      this.target = target;
   }

   public Action createAction(String name, boolean vertical, byte mode) {
      return new OrientationAction(this, name, vertical, mode);
   }

   Orientable resolveTarget(ActionEvent event) {
      return event.getSource() instanceof Orientable ? (Orientable)event.getSource() : this.target;
   }

   void applyOrientation(Orientable target, boolean vertical, byte mode) {
      if (target != null) {
         target.setOrientation(vertical, mode);
      }

   }
}
