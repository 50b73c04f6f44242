/*
 * Wraps an ArrayList. cursor passes the live list to a RecordIterator, so items added later are
 * still reached.
 */
package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items in insertion order.
 */
public class RecordList {
  private final List items = new ArrayList();

  public void add(Object item) {
    items.add(item);
  }

  public boolean isEmpty() {
    return items.isEmpty();
  }

  public RecordIterator cursor() {
    return new RecordIterator(items);
  }
}
