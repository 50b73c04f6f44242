package app.reflect;

import java.util.List;

/**
 * Steps through records in order: next returns the current record, advance moves on.
 */
public class RecordCursor {
  private final List records;
  private int index;

  public RecordCursor(List records) {
    this.records = records;
  }

  public boolean hasNext() {
    return index < records.size();
  }

  public Record next() {
    return (Record) records.get(index);
  }

  public void advance() {
    index++;
  }
}
