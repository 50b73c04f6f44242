/*
 * Command that, when executed, restores the context to the state held by ContextCommand and then
 * refreshes the host's graph for the context's element. The graph is fetched from the host once,
 * at construction.
 */
package app.graph.render;

class RefreshTask extends ContextCommand {
   private final Graph graph;
   private final GraphContext context;
   private final GraphEditorHost host;

   RefreshTask(GraphEditorHost host, GraphContext context) {
      super(host, context);
      this.host = host;
      this.context = context;
      this.graph = GraphEditorHost.getGraph(host);
   }

   public void execute() {
      // Restoring first means the refresh works on the recorded state, not on whatever the context
      // holds at execution time.
      this.context.restoreState(this.state);
      this.graph.refresh(this.context.getElement());
   }
}
