package app.graph.render;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An active or inactive state that tells its change listeners, in order, of each change.
 */
public class StateModel {
   private final List listeners = new ArrayList();
   private boolean active;

   public boolean isActive() {
      return this.active;
   }

   public void setActive(boolean active) {
      if (this.active != active) {
         this.active = active;
         ChangeEvent event = new ChangeEvent(this);
         // A copy, since a listener may remove itself.
         Object[] current = this.listeners.toArray();
         for (int i = 0; i < current.length; ++i) {
            ((ChangeListener)current[i]).stateChanged(event);
         }
      }

   }

   public void addChangeListener(ChangeListener listener) {
      this.listeners.add(listener);
   }

   public void removeChangeListener(ChangeListener listener) {
      this.listeners.remove(listener);
   }
}
