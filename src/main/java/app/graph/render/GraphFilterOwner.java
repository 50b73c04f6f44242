package app.graph.render;

import app.base.Filter;

/**
 * Decides which values pass for a graph, and makes a filter for each graph.
 */
public abstract class GraphFilterOwner {
   public Filter createFilter(Graph graph) {
      return new GraphFilter(this, graph);
   }

   static boolean accepts(GraphFilterOwner owner, Object value, Graph graph) {
      return owner.isAccepted(value, graph);
   }

   protected abstract boolean isAccepted(Object value, Graph graph);
}
