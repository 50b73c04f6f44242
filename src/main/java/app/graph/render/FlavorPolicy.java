package app.graph.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Accepts the drags and drops that offer its flavor; the listener for them is the one registered
 * under that flavor.
 */
final class FlavorPolicy implements DropPolicy {
   private final DataFlavor flavor;

   FlavorPolicy(DataFlavor flavor) {
      this.flavor = flavor;
   }

   public boolean acceptsDrag(DropTargetDragEvent event) {
      return event.isDataFlavorSupported(this.flavor);
   }

   public boolean canDrop(DropTargetDropEvent event) {
      return event.isDataFlavorSupported(this.flavor);
   }

   public boolean canDragOver(DropTargetDragEvent event) {
      return this.acceptsDrag(event);
   }

   public Object getDragListener(DropTargetDragEvent event) {
      return this.acceptsDrag(event) ? this.flavor : null;
   }

   public Object getDropListener(DropTargetDropEvent event) {
      return this.canDrop(event) ? this.flavor : null;
   }
}
