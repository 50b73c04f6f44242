package app.graph.render;

/**
 * Follows a state model until the model turns inactive.
 */
public class ChangeTracker {
   private DetachingChangeListener changeListener;

   static void setChangeListener(ChangeTracker tracker, DetachingChangeListener listener) {
      tracker.changeListener = listener;
   }

   /**
    * Hangs a listener on the model that unhooks itself once it finds the model inactive.
    */
   public void track(StateModel model) {
      this.changeListener = new DetachingChangeListener(this);
      model.addChangeListener(this.changeListener);
   }

   public boolean isTracking() {
      return this.changeListener != null;
   }
}
