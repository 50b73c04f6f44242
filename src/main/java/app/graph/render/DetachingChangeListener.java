/*
 * One-shot change listener: once its StateModel source reports inactive, it unregisters itself
 * from that source and clears the tracker's listener through ChangeTracker.setChangeListener.
 */
package app.graph.render;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class DetachingChangeListener implements ChangeListener {
   private final ChangeTracker tracker;

   DetachingChangeListener(ChangeTracker tracker) {
      this.tracker = tracker;
   }

   public void stateChanged(ChangeEvent event) {
      StateModel source = (StateModel)event.getSource();
      // Events that arrive while the source is still active are ignored.
      if (!source.isActive()) {
         source.removeChangeListener(this);
         ChangeTracker.setChangeListener(this.tracker, null);
      }

   }
}
