package app.reflect;

import java.util.List;

/**
 * Walks a list of elements in order: ok while an element is current, next moves on.
 */
public class Cursor {
  private final List items;
  private int index;

  public Cursor(List items) {
    this.items = items;
  }

  public boolean ok() {
    return index < items.size();
  }

  public Element current() {
    return (Element) items.get(index);
  }

  public void next() {
    index++;
  }
}
