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

  public NodeCursor nodes() {
    return new ArrayCursor(toArray());
  }

  private static class ArrayCursor implements RecordStream, NodeCursor {
    private final Object[] records;
    private int index;

    ArrayCursor(Object[] records) {
      this.records = records;
    }

    public boolean hasNext() {
      return index < records.length;
    }

    public Record next() {
      return (Record) records[index];
    }

    public void advance() {
      index++;
    }

    public void toFirst() {
      index = 0;
    }
  }
}
