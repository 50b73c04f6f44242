package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a fixed array of records; later changes to where they came from do not affect it.
 */
class ArrayCursor implements RecordStream, NodeCursor {
  private final Object[] records;
  private int index;

  ArrayCursor(Object[] records) {
    this.records = records;
  }

  /** Walks the given records that are nodes, leaving out the links. */
  static ArrayCursor nodes(Object[] records) {
    List nodes = new ArrayList();
    for (int i = 0; i < records.length; i++) {
      if (!(records[i] instanceof Link)) {
        nodes.add(records[i]);
      }
    }
    return new ArrayCursor(nodes.toArray());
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
