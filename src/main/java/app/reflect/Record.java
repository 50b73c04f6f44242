package app.reflect;

/**
 * An element of a schema, such as a node; its values live in the schema's columns.
 */
public class Record {
  Schema schema;
  private final Edge edge = new Edge(this);
  Schema childSchema;

  public Record() {
    this(null);
  }

  public Record(Schema schema) {
    this.schema = schema;
  }

  /**
   * The edge that leads to this record from the owner of its schema.
   */
  public Edge edge() {
    return edge;
  }

  /**
   * The edge a walk takes once this record's children are done: its own.
   */
  public Edge nextEdge() {
    return edge;
  }

  /**
   * The schema this record owns, whose records are its children, or null.
   */
  public Schema getChildSchema() {
    return childSchema;
  }

  public int childCount() {
    return childSchema == null ? 0 : childSchema.toArray().length;
  }

  public Edge firstChildEdge() {
    return childSchema.toArray()[0].edge();
  }

  /** Returns the schema that holds this record, or null. */
  public Schema getGraph() {
    return schema;
  }
}
