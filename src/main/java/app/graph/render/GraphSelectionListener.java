/*
 * Coalesces selection and graph events into calls of applySelection, a hook that subclasses
 * override. Event types 12 and 13 open and close a nesting level. While the depth is above zero,
 * events only mark the change as pending. Closing the last level runs applySelection once if
 * anything arrived in the meantime.
 */
package app.graph.render;

public class GraphSelectionListener implements Graph2DSelectionListener, app.reflect.GraphListener {
   /**
    * Count of type-12 events not yet matched by a 13; applySelection runs only while it is zero.
    */
   int nestingDepth = 0;
   /**
    * Set whenever a change arrives and cleared once applySelection has run for it.
    */
   boolean pending = false;

   public void onGraph2DSelectionEvent(Graph2DSelectionEvent event) {
      this.pending = true;
      if (this.nestingDepth == 0) {
         this.applySelection(event.getGraph2D());
         this.pending = false;
      }

   }

   public void onGraphEvent(app.reflect.GraphEvent event) {
      boolean cascade = Graph2DView.cascade;
      // Event types not listed below leave both fields untouched.
      switch(event.getType()) {
      case 12:
         ++this.nestingDepth;
         if (!cascade) {
            break;
         }
      // Example: events 12, 0, 13 move the depth to 1, set pending, then bring the depth back to 0
      // and trigger one applySelection.
      case 13:
         --this.nestingDepth;
         if (!this.pending || this.nestingDepth != 0) {
            break;
         }
         this.applySelection((Graph)event.getGraph());
         this.pending = false;
         if (!cascade) {
            break;
         }
      case 0:
      case 1:
      case 3:
      case 5:
      case 6:
      case 7:
      case 10:
      case 11:
         this.pending = true;
         if (this.nestingDepth == 0) {
            this.applySelection((Graph)event.getGraph());
            this.pending = false;
         }
      }

   }

   /**
    * Empty here; subclasses override it to react once per coalesced change.
    */
   protected void applySelection(Graph graph) {
   }
}
