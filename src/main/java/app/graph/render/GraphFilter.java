/*
 * Filter tied to one graph that hands each accept test to GraphFilterOwner.accepts, together with
 * the stored owner and graph.
 */
package app.graph.render;

class GraphFilter implements app.base.Filter {
   private final Graph graph;
   private final GraphFilterOwner owner;

   GraphFilter(GraphFilterOwner owner, Graph graph) {
      this.owner = owner;
      this.graph = graph;
   }

   public boolean accept(Object value) {
      return GraphFilterOwner.accepts(this.owner, value, this.graph);
   }
}
