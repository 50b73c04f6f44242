package app.reflect;

import graph.reflect.ValueProvider;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one value for each record it has been given one for.
 */
public class Column implements ValueProvider {
  private final Map values = new HashMap();

  public Object get(Object record) {
    return values.get(record);
  }

  public void set(Object record, Object value) {
    values.put(record, value);
  }

  /** Returns the int stored for the record, or 0 if none is. */
  public int getInt(Object record) {
    Object value = get(record);
    return value == null ? 0 : ((Integer) value).intValue();
  }

  public void setInt(Object record, int value) {
    set(record, Integer.valueOf(value));
  }

  /** Returns the boolean stored for the record, or false if none is. */
  public boolean getBool(Object record) {
    Object value = get(record);
    return value != null && ((Boolean) value).booleanValue();
  }

  public void setBool(Object record, boolean value) {
    set(record, Boolean.valueOf(value));
  }
}
