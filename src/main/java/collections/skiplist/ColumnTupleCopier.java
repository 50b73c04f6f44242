/*
 * Copies every source column value to a matching target column, passing each through transform;
 * init must run before copy because it builds the position-matched column arrays that copy walks.
 */
package collections.skiplist;

import app.reflect.Column;
import app.reflect.Record;
import app.reflect.Schema;

/**
 * Copies column values from a source record to a target record.
 */
public class ColumnTupleCopier extends TupleCopier {
  private Column[] sourceColumns;
  private Column[] targetColumns;

  public ColumnTupleCopier(Context context) {
    super(context);
  }

  protected void init(Schema source, Schema target) {
    super.init(source, target);
    sourceColumns = source.getColumns();
    targetColumns = new Column[sourceColumns.length];
    for(int i = 0; i < sourceColumns.length; i++) {
      // One new target column per source column, so index i pairs source column i with the column
      // created here.
      targetColumns[i] = target.newColumn();
    }
  }
  
  protected void copy(Record from, Record to) {
    super.copy(from, to);
    for(int i = 0; i < sourceColumns.length; i++) {
      targetColumns[i].set(to, transform(from, to, sourceColumns[i].get(from)));
    }
  }

  /** Override to transform column values */
  protected Object transform(Record from, Record to, Object value) {
    return value;
  }

}
