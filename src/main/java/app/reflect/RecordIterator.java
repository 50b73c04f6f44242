package app.reflect;

import java.util.List;

/**
 * Walks a list: hasNext while an item is current, next returns it, advance moves on.
 */
public class RecordIterator {
  private final List items;
  private int index;

  RecordIterator(List items) {
    this.items = items;
  }

  public boolean hasNext() {
    return index < items.size();
  }

  public Object next() {
    return items.get(index);
  }

  public void advance() {
    index++;
  }
}
