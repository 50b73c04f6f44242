/*
 * Selection listener that asks its ClipboardOwner to refresh action states whenever a coalesced
 * selection change is applied.
 */
package app.graph.render;

class GraphChangeListener extends GraphSelectionListener {
   private final ClipboardOwner owner;

   GraphChangeListener(ClipboardOwner owner) {
      this.owner = owner;
   }

   public void applySelection(Graph graph) {
      this.owner.updateActionStates();
   }
}
