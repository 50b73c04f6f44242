package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one value for each record it has been given one for.
 */
public class Column {
  private final Map values = new HashMap();

  public Object get(Object record) {
    return values.get(record);
  }

  public void set(Object record, Object value) {
    values.put(record, value);
  }
}
