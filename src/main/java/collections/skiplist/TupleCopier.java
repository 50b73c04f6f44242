package collections.skiplist;

import app.reflect.Record;
import app.reflect.Schema;

/**
 * Copies the records of a source schema to the target records its context pairs them with.
 * Subclasses copy the values in copy, after init has prepared them for the two schemas.
 */
public class TupleCopier {
  private final Context context;

  public TupleCopier(Context context) {
    this.context = context;
  }

  /** Runs init once, then copy for each source record that has a target in the context. */
  public void copy(Schema source, Schema target) {
    init(source, target);
    Record[] records = source.toArray();
    for(int i = 0; i < records.length; i++) {
      Record to = context.get(records[i]);
      if(to != null) {
        copy(records[i], to);
      }
    }
  }

  protected void init(Schema source, Schema target) {
  }

  protected void copy(Record from, Record to) {
  }
}
