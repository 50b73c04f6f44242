package app.reflect;

/**
 * A node or an edge of a graph. An edge has a source and a target element, a node has neither.
 */
public class Element extends Record {
  private final Element source;
  private final Element target;

  public Element(Schema graph, Element source, Element target) {
    super(graph);
    this.source = source;
    this.target = target;
  }

  public Element source() {
    return source;
  }

  public Element target() {
    return target;
  }

  public boolean isSelfLoop() {
    return source != null && source == target;
  }
}
