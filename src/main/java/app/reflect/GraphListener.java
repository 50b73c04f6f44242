package app.reflect;

/**
 * Receives the graph events of the graphs it is added to.
 */
public interface GraphListener {
  void onGraphEvent(GraphEvent event);
}
