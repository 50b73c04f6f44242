package app.graph.render;

/**
 * Receives the selection events of the graphs it is added to.
 */
public interface Graph2DSelectionListener {
   void onGraph2DSelectionEvent(Graph2DSelectionEvent event);
}
