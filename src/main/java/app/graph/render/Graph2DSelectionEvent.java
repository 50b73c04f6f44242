package app.graph.render;

/**
 * Tells that the selection of a graph changed.
 */
public class Graph2DSelectionEvent {
   private final Graph graph;

   public Graph2DSelectionEvent(Graph graph) {
      this.graph = graph;
   }

   public Graph getGraph2D() {
      return this.graph;
   }
}
