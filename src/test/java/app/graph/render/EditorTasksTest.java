/*
 * Tests the tasks a GraphEditorHost makes. Reload and refresh keep the context state saved when
 * they were created. A destination task reads its endpoint's ends only when it runs.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import I.util.Endpoint;

class EditorTasksTest {
   final ArrayList log = new ArrayList();
   /**
    * Logs the context's state at the moment of the refresh, showing which state the refresh runs
    * under.
    */
   final Graph graph = new Graph() {
      public void refresh(Object element) {
         log.add("refresh " + element + " " + context.getState());
      }
   };
   final GraphContext context = new GraphContext("element");
   final GraphEditorHost host = new GraphEditorHost(graph, new Connector() {
      public void connect(Object source, Object target) {
         log.add(source + "-" + target);
      }
   });

   @Test
   void reloadAndRefreshRestoreTheStateSavedWhenMade() {
      context.restoreState("saved");
      ContextCommand reload = host.createReloadTask(context);
      ContextCommand refresh = host.createRefreshTask(context);
      context.setState("changed");
      assertTrue(context.isModified());
      refresh.execute();
      // Refresh runs under the saved state, yet the context stays modified afterwards, unlike
      // after reload.
      assertEquals("[refresh element saved]", log.toString());
      assertTrue(context.isModified());
      context.setState("changed");
      reload.execute();
      assertEquals("saved", context.getState());
      assertFalse(context.isModified());
   }

   @Test
   void destinationConnectsEndsReadWhenItRuns() {
      final String[] ends = {"a", "b"};
      DestinationTask task = host.createDestinationTask(new Endpoint() {
         public Object getSource() {
            return ends[0];
         }

         public Object getTarget() {
            return ends[1];
         }
      });
      // Changed after the task is made but before it runs; the logged "a-c" shows the target is
      // read at run time.
      ends[1] = "c";
      task.applyDestination();
      assertEquals("[a-c]", log.toString());
   }
}
