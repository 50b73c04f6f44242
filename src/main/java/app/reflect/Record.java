package app.reflect;

/**
 * An element of a schema, such as a node; its values live in the schema's columns.
 */
public class Record {
  private Schema graph;

  public Record() {
  }

  public Record(Schema graph) {
    this.graph = graph;
  }

  /** Returns the schema this record belongs to, or null. */
  public Schema getGraph() {
    return graph;
  }
}
