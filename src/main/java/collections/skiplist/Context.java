package collections.skiplist;

import app.reflect.Record;
import java.util.HashMap;
import java.util.Map;

/**
 * Pairs each source record of a copy with the target record it is copied to.
 */
public class Context {
  private final Map targets = new HashMap();

  public void put(Record from, Record to) {
    targets.put(from, to);
  }

  public Record get(Record from) {
    return (Record) targets.get(from);
  }
}
