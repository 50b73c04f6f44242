/*
 * Tests the group actions on a graph that has a hierarchy TreeModel. AddGroupAction folds the
 * groupable nodes into a new group sized around them. It makes an empty group only in multi-select
 * mode and does nothing without a model. GroupSelectionAction groups in a single edit. The
 * constructor logs every graph event by its type, so the tests can count edits.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import app.graph.render.hierarchy.FoldableNode;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Record;
import app.reflect.SelectionChange;

class GroupActionsTest {
   final Graph graph = new Graph();
   final ArrayList events = new ArrayList();

   GroupActionsTest() {
      graph.addGraphListener(new GraphListener() {
         public void onGraphEvent(GraphEvent e) {
            events.add(e.getType());
         }
      });
   }

   /**
    * Every node is 50 wide and 20 high.
    */
   Record node(double x, double y, boolean groupable) {
      Record r = graph.createNode();
      graph.setLocation(r, x, y);
      graph.setSize(r, 50, 20);
      graph.setGroupable(r, groupable);
      return r;
   }

   @Test
   void addGroupFoldsGroupableRecordsIntoSizedSelectedGroup() {
      TreeModel model = new TreeModel(graph);
      Record a = node(20, 30, true), b = node(70, 50, true), c = node(0, 0, false);
      // The canvas reaches the action only as the event source.
      new AddGroupAction().actionPerformed(new ActionEvent(new GraphCanvas(graph), 0, null));
      assertEquals(2, events.size());
      assertEquals(1, graph.getSelection().size());
      Record g = (Record) graph.getSelection().iterator().next();
      GroupNode view = (GroupNode) graph.getNode(g);
      assertEquals("Group", view.getChild(0).getLabel());
      assertEquals("Folder", view.getChild(1).getLabel());
      assertSame(view.getChild(1), view.getChild());
      assertTrue(((FoldableNode) view.getChild(1)).isFolded());
      // a and b span x 20 to 120 and y 30 to 70; the group box is 5 larger on each side.
      assertEquals("15.0 25.0 110.0 50.0", view.getX() + " " + view.getY() + " " + view.getWidth() + " " + view.getHeight());
      // a now lives only inside the group, while the non-groupable c stays on the outer graph.
      assertNull(graph.getNode(a));
      assertNotNull(graph.getNode(c));
      assertEquals(2, model.getInnerGraph(g).size());
   }

   @Test
   void emptyGroupOnlyWithMultiSelectAndNothingWithoutModel() {
      node(0, 0, false);
      GraphCanvas canvas = new GraphCanvas(graph);
      AddGroupAction action = new AddGroupAction(canvas);
      // With no TreeModel on the graph the action adds nothing and fires no event.
      action.actionPerformed(new ActionEvent(this, 0, null));
      assertEquals(1, graph.size());
      assertTrue(events.isEmpty());
      new TreeModel(graph);
      // A model alone is not enough: without groupable nodes and without multi-select, no group is
      // made.
      action.actionPerformed(new ActionEvent(this, 0, null));
      assertEquals(1, graph.size());
      action.setMultiSelect(true);
      canvas.setPointerLocation(new Point2D.Double(7, 9));
      // In multi-select mode an empty group is placed at the pointer location, here (7, 9).
      action.actionPerformed(new ActionEvent(this, 0, null));
      Record g = (Record) graph.getSelection().iterator().next();
      assertEquals(7, graph.getNode(g).getX());
      assertEquals(9, graph.getNode(g).getY());
      assertEquals("Group", ((GroupNode) graph.getNode(g)).getChild(0).getLabel());
   }

   @Test
   void groupSelectionGroupsInOneEditAndReselects() {
      TreeModel model = new TreeModel(graph);
      Record a = node(0, 0, true), b = node(0, 0, true), c = node(0, 0, false);
      graph.setSelected(a, true);
      graph.setSelected(c, true);
      GraphCanvas canvas = new GraphCanvas(graph);
      GroupSelectionAction action = new GroupSelectionAction(canvas) {
         // Exactly one event has been fired when afterGroup runs, so it runs inside the grouping
         // edit.
         protected void afterGroup(SelectionChange change, Graph g) {
            assertEquals(1, events.size());
            g.setSelected(a, false);
            g.setSelected(c, false);
         }
      };
      action.actionPerformed(new ActionEvent(this, 0, null));
      assertEquals("[12, 13]", events.toString());
      // Two records end up selected although afterGroup deselected a and c.
      assertEquals(2, graph.getSelection().size());
      ArrayList order = new ArrayList();
      // Four records in visit order: c first, one other record at index 1, then a and b.
      model.visit(model.getRoot(graph), new LayerCollector(null, order));
      assertEquals(4, order.size());
      assertEquals(c, order.get(0));
      assertEquals(a, order.get(2));
      assertEquals(b, order.get(3));
      graph.setGroupable(a, false);
      graph.setGroupable(b, false);
      // With no groupable record left, the action fires no further event.
      action.actionPerformed(new ActionEvent(this, 0, null));
      assertEquals(2, events.size());
   }
}
