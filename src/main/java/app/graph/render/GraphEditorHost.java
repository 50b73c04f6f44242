package app.graph.render;

import I.util.Endpoint;

/**
 * Edits a graph: makes the tasks that reload or refresh a context and that connect endpoints
 * through its router.
 */
public class GraphEditorHost {
   final Connector router;
   private final Graph graph;

   public GraphEditorHost(Graph graph, Connector router) {
      this.graph = graph;
      this.router = router;
   }

   static Graph getGraph(GraphEditorHost host) {
      return host.graph;
   }

   ContextCommand createReloadTask(GraphContext context) {
      return new ReloadTask(this, context);
   }

   ContextCommand createRefreshTask(GraphContext context) {
      return new RefreshTask(this, context);
   }

   DestinationTask createDestinationTask(Endpoint endpoint) {
      return new DestinationTask(this, endpoint);
   }
}
