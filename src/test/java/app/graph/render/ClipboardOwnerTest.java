/*
 * Tests that a ClipboardOwner's copy action copies the selected nodes and gives the paste action a
 * paste location, and that the copy action's enabled state follows the selection. The state
 * changes only when the outermost update batch ends. Listeners on the owner hear selectionEmpty
 * after the action state has already changed.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.junit.jupiter.api.Test;

import app.reflect.Record;

class ClipboardOwnerTest {
   final Graph graph = new Graph();
   final Action paste = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
      }
   };

   /**
    * Every node is 10 wide and 40 high, so node(10, 20) spans x 10 to 20 and y 20 to 60.
    */
   Record node(double x, double y) {
      Record r = graph.createNode();
      graph.setLocation(r, x, y);
      graph.setSize(r, 10, 40);
      return r;
   }

   @Test
   void copyTakesSelectedNodesAndTopLeftPasteLocation() {
      Record a = node(10, 20), b = node(50, 5);
      node(0, 0);
      graph.setSelected(a, true);
      graph.setSelected(graph.newLink(a, b), true);
      graph.setSelected(b, true);
      ClipboardOwner owner = new ClipboardOwner(graph, paste);
      Action copy = owner.getCopyAction();
      assertEquals("Copy", copy.getValue(Action.NAME));
      assertTrue(copy.isEnabled());
      copy.actionPerformed(null);
      // The location takes the smallest x and the smallest y over the selected nodes, which may
      // come from different nodes: x 10 from a and y 5 from b.
      assertEquals(new Point2D.Double(10, 5), paste.getValue("PASTE_LOCATION"));
      GraphData data = owner.getClipboard();
      // Two entries, although the link between a and b is selected too.
      assertEquals(2, data.size());
      // Box union of a (10..20, 5 is not its y) and b: x runs from 10 to 60 and y from 5 to 60,
      // giving width 50 and height 55.
      assertEquals(new java.awt.Rectangle(10, 5, 50, 55), data.getBounds());
      // the link is not a node: it has no box of its own
      assertEquals(new java.awt.Rectangle(0, 0, 60, 60), graph.getBounds());
   }

   @Test
   void actionStateFollowsSelectionOncePerBatch() {
      Record a = node(0, 0);
      Action copy = new ClipboardOwner(graph, paste).getCopyAction();
      assertFalse(copy.isEnabled());
      // Selection made inside nested batches leaves the action unchanged until the outer
      // endUpdate.
      graph.beginUpdate();
      graph.beginUpdate();
      graph.setSelected(a, true);
      graph.endUpdate();
      assertFalse(copy.isEnabled());
      graph.endUpdate();
      assertTrue(copy.isEnabled());
      graph.setSelected(a, false);
      assertFalse(copy.isEnabled());
      // An empty batch leaves the state as it is.
      graph.beginUpdate();
      graph.endUpdate();
      assertFalse(copy.isEnabled());
   }

   @Test
   void ownerListenersHearSelectionStateInOrder() {
      Record a = node(0, 0);
      ClipboardOwner owner = new ClipboardOwner(graph, paste);
      final Action copy = owner.getCopyAction();
      final ArrayList log = new ArrayList();
      owner.addPropertyChangeListener(new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent e) {
            log.add(e.getPropertyName() + " " + e.getNewValue() + " " + copy.isEnabled());
         }
      });
      graph.setSelected(a, true);
      // The listener already sees copy enabled, so the action is updated before the property
      // change fires.
      assertEquals("[selectionEmpty false true]", log.toString());
   }
}
