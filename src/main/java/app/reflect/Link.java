package app.reflect;

/**
 * A record that joins a source record to a target record of the same schema.
 */
public class Link extends Record {
  Record source;
  Record target;

  Link(Schema graph, Record source, Record target) {
    super(graph);
    this.source = source;
    this.target = target;
  }

  public Record getSourceNode() {
    return source;
  }

  public Record getTarget() {
    return target;
  }

  /** A link is terminal when no link of its schema leaves its target. */
  public boolean isTerminal() {
    Record[] records = getGraph().toArray();
    for (int i = 0; i < records.length; i++) {
      if (records[i] instanceof Link && ((Link) records[i]).source == target) {
        return false;
      }
    }
    return true;
  }
}
