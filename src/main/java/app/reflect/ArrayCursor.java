package app.reflect;

/**
 * Walks a fixed array of records; later changes to where they came from do not affect it.
 */
class ArrayCursor implements RecordStream, NodeCursor {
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
