package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of records, such as the nodes of a graph, and the columns that hold their values.
 */
public class Schema {
  private final List records = new ArrayList();
  private final List columns = new ArrayList();

  public Record newRecord() {
    Record record = new Record();
    records.add(record);
    return record;
  }

  public Record[] getRecords() {
    return (Record[]) records.toArray(new Record[records.size()]);
  }

  public Column newColumn() {
    Column column = new Column();
    columns.add(column);
    return column;
  }

  public Column[] getColumns() {
    return (Column[]) columns.toArray(new Column[columns.size()]);
  }
}
