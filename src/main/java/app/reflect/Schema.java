package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A set of records, such as the nodes of a graph, and the columns that hold their values.
 */
public class Schema {
  private final List records = new ArrayList();
  private final List columns = new ArrayList();
  private final Record owner;
  private Object binding;

  public Schema() {
    this(null);
  }

  /**
   * A schema nested in owner: its records are the owner's children.
   */
  public Schema(Record owner) {
    this.owner = owner;
    if(owner != null) {
      owner.childSchema = this;
    }
  }

  public Record newRecord() {
    Record record = new Record(this);
    records.add(record);
    return record;
  }

  /** Walks the records the schema holds now. */
  public RecordStream getRecords() {
    return new ArrayCursor(records.toArray());
  }

  /** Walks the nodes the schema holds now: its records less the links. */
  public RecordCursor getNodes() {
    return ArrayCursor.nodes(records.toArray());
  }

  public int getCount() {
    return records.size();
  }

  public Record[] toArray() {
    return (Record[]) records.toArray(new Record[records.size()]);
  }

  public int size() {
    return records.size();
  }

  /** Adds the record unless the schema holds it already; the record belongs to this schema. */
  public void add(Record record) {
    if(!records.contains(record)) {
      records.add(record);
    }
    record.schema = this;
  }

  public void remove(Record record) {
    records.remove(record);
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

  public Iterator columns() {
    return columns.iterator();
  }

  public void addColumn(Column column) {
    columns.add(column);
  }

  public RecordCursor childCursor() {
    return new ArrayCursor(records.toArray());
  }

  /**
   * The record this schema is nested in, or null.
   */
  public Record getOwnerRecord() {
    return owner;
  }

  public void setBinding(Object binding) {
    this.binding = binding;
  }

  public Object getBinding() {
    return binding;
  }
}
