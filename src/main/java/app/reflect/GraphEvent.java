package app.reflect;

/**
 * A change of a graph: the type says which (12 opens a batch of changes, 13 closes it).
 */
public class GraphEvent {
  private final int type;
  private final Object graph;

  public GraphEvent(int type, Object graph) {
    this.type = type;
    this.graph = graph;
  }

  public int getType() {
    return type;
  }

  public Object getGraph() {
    return graph;
  }
}
