/*
 * Tests TransferSupport's drag-and-drop helpers against the drop target it creates for a JPanel.
 * Fake drag events offer a chosen list of flavors and log a rejection, and fake drop events log
 * their completion. Listeners log enter, exit and drop under a name, so the whole dispatch reads
 * back as one string from log. The tests cover the Transferable made for graph data and which
 * registered listener receives the events.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** Drop target events need a display: run under xvfb-run. */
class TransferSupportTest {
   final ArrayList log = new ArrayList();
   final TransferSupport support = new TransferSupport();
   final DropTarget target = support.createDropTarget(new JPanel());
   /**
    * A Point flavor that differs from both the graph flavor and the string flavor.
    */
   final DataFlavor other = new DataFlavor(Point.class, "Point");

   DropTargetListener listener(final String name) {
      return new DropTargetListener() {
         public void dragEnter(DropTargetDragEvent e) {
            log.add(name + " enter");
         }

         public void dragOver(DropTargetDragEvent e) {
         }

         public void dropActionChanged(DropTargetDragEvent e) {
         }

         public void dragExit(DropTargetEvent e) {
            log.add(name + " exit");
         }

         public void drop(DropTargetDropEvent e) {
            log.add(name + " drop");
         }
      };
   }

   DropTargetDragEvent drag(final DataFlavor... flavors) {
      // The source actions and drop action are 1, which is DnDConstants.ACTION_COPY.
      return new DropTargetDragEvent(target.getDropTargetContext(), new Point(), 1, 1) {
         public DataFlavor[] getCurrentDataFlavors() {
            return flavors;
         }

         // Matches offered flavors with DataFlavor.equals.
         public boolean isDataFlavorSupported(DataFlavor f) {
            return Arrays.asList(flavors).contains(f);
         }

         public void rejectDrag() {
            log.add("reject");
         }
      };
   }

   DropTargetDropEvent drop() {
      return new DropTargetDropEvent(target.getDropTargetContext(), new Point(), 1, 1) {
         public void dropComplete(boolean success) {
            log.add("complete " + success);
         }
      };
   }

   @Test
   void transferableOffersOnlyTheGraphFlavor() throws Exception {
      GraphData data = new GraphData();
      Transferable t = support.createTransferable(data);
      DataFlavor graph = TransferSupport.getGraphFlavor();
      assertArrayEquals(new DataFlavor[] {graph}, t.getTransferDataFlavors());
      assertSame(data, t.getTransferData(graph));
      // A new flavor for GraphData with another name still counts, since DataFlavor equality
      // ignores the human-readable name.
      assertTrue(t.isDataFlavorSupported(new DataFlavor(GraphData.class, "Graph")));
      assertFalse(t.isDataFlavorSupported(DataFlavor.stringFlavor));
      try {
         t.getTransferData(DataFlavor.stringFlavor);
         fail();
      } catch (UnsupportedFlavorException e) {
      }
   }

   @Test
   void dropGoesToListenerOfPreferredFlavorKeptUntilDrop() {
      support.registerListener(TransferSupport.getGraphFlavor(), listener("graph"));
      support.registerListener(DataFlavor.stringFlavor, listener("text"));
      support.registerListener(other, listener("other"));
      target.dragEnter(drag(other, DataFlavor.stringFlavor, TransferSupport.getGraphFlavor()));
      // The listener chosen at enter also receives the exit.
      target.dragExit(null);
      // This drag offers only the Point flavor, yet the log expects the graph listener again: the
      // listener chosen earlier is kept until a drop.
      target.dragEnter(drag(other));
      target.drop(drop());
      // After the drop a new choice is made: with graph absent, text is chosen over other.
      target.dragEnter(drag(other, DataFlavor.stringFlavor));
      target.drop(drop());
      target.dragEnter(drag(other));
      target.drop(drop());
      assertEquals("[graph enter, graph exit, graph enter, graph drop, text enter, text drop, other enter, other drop]",
            log.toString());
   }

   @Test
   void withoutListenerDragIsRejectedAndDropFails() {
      support.registerListener(other, listener("other"));
      // Registering null for a flavor removes the listener registered for it.
      support.registerListener(other, null);
      target.dragEnter(drag(other, DataFlavor.stringFlavor));
      target.drop(drop());
      // With no listener, the drag is rejected on enter and the drop completes with false.
      assertEquals("[reject, complete false]", log.toString());
   }
}
