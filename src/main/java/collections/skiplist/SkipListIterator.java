package collections.skiplist;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the bottom level of a skip list from its head sentinel, yielding the keys.
 */
class SkipListIterator implements Iterator {
  private final SkipList list;
  private SkipNode node;

  SkipListIterator(SkipList list, SkipNode head) {
    this.list = list;
    this.node = head;
  }

  public boolean hasNext() {
    return list.next(node) != null;
  }

  public Object next() {
    SkipNode next = list.next(node);
    if(next == null) {
      throw new NoSuchElementException();
    }
    node = next;
    return node.key;
  }
}
