/*
 * Drop target listener that routes drag-and-drop events to listeners registered per DataFlavor. On
 * dragEnter, if no listener is active yet, it picks one and stores it in TransferSupport as the
 * active listener. Later dragOver, dragExit, dropActionChanged and drop events go to that active
 * listener, and drop clears it afterwards. The lookup tries the graph flavor when the graph policy
 * accepts the drag, then the secondary flavor under the secondary policy, then the flavors the
 * event offers. With no active listener, dragEnter and dropActionChanged reject the drag and drop
 * completes as failed.
 */
package app.graph.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DropDispatcher implements DropTargetListener {
   /**
    * Keyed by DataFlavor; HashMap lookup matches flavors by equals and hashCode.
    */
   private final Map listeners;
   private final TransferSupport support;

   DropDispatcher(TransferSupport support) {
      this.support = support;
      this.listeners = new HashMap();
   }

   /**
    * A non-null listener replaces any earlier mapping for the flavor; a null listener removes it.
    */
   public void registerListener(DataFlavor flavor, DropTargetListener listener) {
      if (listener != null) {
         this.listeners.put(flavor, listener);
         if (!Graph2DView.cascade) {
            return;
         }
      }

      this.listeners.remove(flavor);
   }

   public void clearListeners() {
      this.listeners.clear();
   }

   public void dragEnter(DropTargetDragEvent event) {
      // The lookup runs only when no listener is active, so a listener still set from an earlier
      // drag keeps handling this one.
      if (TransferSupport.getActiveListener(this.support) == null) {
         TransferSupport.setActiveListener(this.support, this.findListener(event));
      }

      if (TransferSupport.getActiveListener(this.support) != null) {
         TransferSupport.getActiveListener(this.support).dragEnter(event);
         if (!Graph2DView.cascade) {
            return;
         }
      }

      // Reached when no listener matched, so the drag source learns this target refuses the drag.
      event.rejectDrag();
   }

   /**
    * Forwards without clearing the active listener, so the next dragEnter reuses it without a new
    * lookup.
    */
   public void dragExit(DropTargetEvent event) {
      if (TransferSupport.getActiveListener(this.support) != null) {
         TransferSupport.getActiveListener(this.support).dragExit(event);
      }

   }

   public void dragOver(DropTargetDragEvent event) {
      if (TransferSupport.getActiveListener(this.support) != null) {
         TransferSupport.getActiveListener(this.support).dragOver(event);
      }

   }

   public void drop(DropTargetDropEvent event) {
      if (TransferSupport.getActiveListener(this.support) != null) {
         TransferSupport.getActiveListener(this.support).drop(event);
         // Cleared after delivery, so the next drag starts with a fresh lookup.
         TransferSupport.setActiveListener(this.support, null);
         if (!Graph2DView.cascade) {
            return;
         }
      }

      // With no active listener the drop is reported as unsuccessful.
      event.dropComplete(false);
   }

   public void dropActionChanged(DropTargetDragEvent event) {
      if (TransferSupport.getActiveListener(this.support) != null) {
         TransferSupport.getActiveListener(this.support).dropActionChanged(event);
         if (!Graph2DView.cascade) {
            return;
         }
      }

      event.rejectDrag();
   }

   private DropTargetListener findListener(DropTargetDragEvent event) {
      boolean cascade = Graph2DView.cascade;
      DropTargetListener listener;
      // If a policy accepts the drag but its flavor has no registered listener, the search moves
      // on to the next check instead of failing.
      if (TransferSupport.getGraphPolicy(this.support).acceptsDrag(event)) {
         listener = this.lookupListener(TransferSupport.getGraphFlavor());
         if (listener != null) {
            return listener;
         }
      }

      if (TransferSupport.getSecondaryPolicy(this.support).acceptsDrag(event)) {
         listener = this.lookupListener(TransferSupport.getSecondaryFlavor());
         if (listener != null) {
            return listener;
         }
      }

      // Fallback: the first offered flavor that has a registered listener, in the order
      // getCurrentDataFlavors returns them.
      DataFlavor[] flavors = event.getCurrentDataFlavors();
      int i = 0;

      while(i < flavors.length) {
         listener = this.lookupListener(flavors[i]);
         if (listener != null) {
            return listener;
         }

         ++i;
         if (cascade) {
            break;
         }
      }

      // Null here makes dragEnter reject the drag.
      return null;
   }

   private DropTargetListener lookupListener(DataFlavor flavor) {
      return (DropTargetListener)this.listeners.get(flavor);
   }
}
