package app.reflect;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Records in the order they were added, each held once.
 */
public class RecordSet extends LinkedHashSet {
  public RecordSet() {
  }

  public RecordSet(Record record) {
    add(record);
  }

  public RecordSet(Collection records) {
    super(records);
  }

  /**
   * Walks the records the set holds now; later changes to the set do not affect it.
   */
  public RecordStream records() {
    return new ArrayCursor(toArray());
  }

  /** Walks the nodes the set holds now, leaving out the links. */
  public NodeCursor nodes() {
    return ArrayCursor.nodes(toArray());
  }
}
