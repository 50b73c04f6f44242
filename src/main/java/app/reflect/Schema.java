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
    Record record = new Record(this);
    records.add(record);
    return record;
  }

  public Record[] getRecords() {
    return (Record[]) records.toArray(new Record[records.size()]);
  }

  /** Adds a link from source to target to this schema's records. */
  public Link newLink(Record source, Record target) {
    Link link = new Link(this, source, target);
    records.add(link);
    return link;
  }

  /** Moves a link onto new end records. */
  public void changeEdge(Link link, Record source, Record target) {
    link.source = source;
    link.target = target;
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
