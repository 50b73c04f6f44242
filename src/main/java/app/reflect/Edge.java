package app.reflect;

/**
 * Leads from the owner of a record's schema to the record.
 */
public class Edge {
  private final Record record;

  Edge(Record record) {
    this.record = record;
  }

  /**
   * The record this edge leads to.
   */
  public Record edge() {
    return record;
  }

  /**
   * The edge to the next record of the same schema, or null after the last.
   */
  public Edge next() {
    Record[] records = record.getGraph().toArray();
    for(int i = 0; i < records.length - 1; i++) {
      if(records[i] == record) {
        return records[i + 1].edge();
      }
    }
    return null;
  }

  /**
   * The record this edge comes from: the owner of the record's schema.
   */
  public Record tree() {
    return record.getGraph().getOwnerRecord();
  }
}
