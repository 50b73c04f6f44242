/*
 * Keeps keys in a multi-level linked list: each key is a tower of nodes joined by up and down, and
 * each level runs between sentinels marked by a null prev or a null next. add places keys by
 * comparator, while insertAfter and insertBefore place them beside a given node without comparing.
 * Searches start at the top-left sentinel and go right, then down; removals unlink nodes, then
 * trimLevels drops emptied top levels.
 */
package collections.skiplist;

import java.util.Comparator;
import java.util.Iterator;

public class SkipList {
  /**
   * Fixed bottom-level sentinels; head.prev and tail.next stay null, which is how the ends are
   * recognised.
   */
  private final SkipNode head;
  private final SkipNode tail;
  /**
   * Sentinels of the current top level, where searches start; they move up as levels grow and down
   * in trimLevels.
   */
  private SkipNode leftmost, rightmost;
  private int levels;
  private Comparator comparator;
  private int size;
  private CoinRandom random = new CoinRandom(42L);

  private static final boolean DEBUG = false;

  public SkipList(Comparator comparator) {
    head = leftmost = new SkipNode();
    tail = rightmost = new SkipNode();
    head.next = tail;
    tail.prev = head;
    this.comparator = comparator;
    this.size = 0;
    this.levels = 1;
  }

  public SkipList() {
    this(ComparatorFactory.create());
  }

  /**
   * Returns the new bottom node; an equal key lands before existing equal ones, since every walk
   * advances only while key is strictly greater.
   */
  public SkipNode add(Object key) {
    /* Determine the height of the new tower */
    int level = randomLevel();
    SkipNode node = leftmost;
    while(compareKey(key, node.next) > 0) {
      node = node.next;
    }
    int currentLevel = levels;

    /* Lowest node of the tower added so far, and the topmost one */
    SkipNode above = null;
    SkipNode top = null;

    /* If the tower is going to grow, create new levels holding only the new key */
    while(levels < level) {
      SkipNode first = new SkipNode();
      first.key = key;
      SkipNode tempFirst = new SkipNode();
      SkipNode tempLast = new SkipNode();

      tempFirst.down = leftmost;
      leftmost.up = tempFirst;
      leftmost = tempFirst;
      tempLast.down = rightmost;
      rightmost.up = tempLast;
      rightmost = tempLast;

      tempLast.prev = first;
      tempFirst.next = first;
      first.prev = tempFirst;
      first.next = tempLast;

      if(top != null) {
        first.down = top;
        top.up = first;
      } else {
        above = first;
      }
      top = first;
      levels++;
    }

    /* Descend to the highest level the tower reaches */
    while(currentLevel > level) {
      node = node.down;
      currentLevel--;
      while(compareKey(key, node.next) > 0) {
        node = node.next;
      }
    }

    /* Splice the new key into every level down to the bottom */
    while(true) {
      SkipNode subNode = new SkipNode();
      subNode.key = key;
      subNode.prev = node;
      subNode.next = node.next;
      node.next.prev = subNode;
      node.next = subNode;
      if(above != null) {
        subNode.up = above;
        above.down = subNode;
      }
      above = subNode;

      node = node.down;
      if(node == null) {
        size++;
        return subNode;
      }
      while(compareKey(key, node.next) > 0) {
        node = node.next;
      }
    }
  }

  /**
   * Each true from nextBoolean adds one, stopping at the first false, with at most 11 increments,
   * so the result is between 1 and 12.
   */
  private int randomLevel() {
    int lvl = 1;
    if(random.nextBoolean()) {
      lvl++;
      if(random.nextBoolean()) {
        lvl++;
        if(random.nextBoolean()) {
          lvl++;
          if(random.nextBoolean()) {
            lvl++;
            if(random.nextBoolean()) {
              lvl++;
              if(random.nextBoolean()) {
                lvl++;
                if(random.nextBoolean()) {
                  lvl++;
                  if(random.nextBoolean()) {
                    lvl++;
                    if(random.nextBoolean()) {
                      lvl++;
                      if(random.nextBoolean()) {
                        lvl++;
                        if(random.nextBoolean()) {
                          lvl++;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return lvl;
  }

  /**
   * Removes the nodes from the first node through the second one
   */
  public void moveNode(SkipNode one, SkipNode two) {
    if(one == two) {
      removeNode(one);
      return;
    }
    
    SkipNode oneDown = one.prev;
    SkipNode twoDown = two.next;
    // Joins the nearest outside neighbours on each level, bypassing every tower in the range; the
    // stacked sentinels end each climb at the latest.
    for(int i = 0; i < levels; i++) {
      oneDown.next = twoDown;
      twoDown.prev = oneDown;

      /* Move up the links */
      if(i != levels - 1) {
        while(oneDown.up == null) {
          oneDown = oneDown.prev;
        }
        oneDown = oneDown.up;
        while(twoDown.up == null) {
          twoDown = twoDown.next;
        }
        twoDown = twoDown.up;
      }
    }
    trimLevels();

    /* Track the number of nodes we need to adjust the size by */
    while(one != two) {
      one = one.next;
      size--;
    }
    size--;
  }

  /**
   * With an anchor the comparator is skipped, so the caller must keep keys in order; a null anchor
   * means the front, or add when the list is empty.
   */
  public SkipNode insertAfter(SkipNode anchor, Object key) {
    try {
      if(anchor == null) {
        if(size == 0) {
          return add(key);
        } else {
          return insertBefore(first(), key);
        }
      } else {
        return insertBetween(key, anchor, anchor.next);
      }
    } finally {
      touch();
    }
  }

  /**
   * Mirror of insertAfter: a null anchor means the end, reached through last().
   */
  public SkipNode insertBefore(SkipNode anchor, Object key) {
    try {
      if(anchor == null) {
        if(size == 0) {
          return add(key);
        } else {
          return insertAfter(last(), key);
        }
      } else {
        return insertBetween(key, anchor.prev, anchor);
      }
    } finally {
      touch();
    }
  }

  /**
   * prev and next must be adjacent bottom nodes; each higher level takes the nearest neighbours
   * that carry a tower above.
   */
  private SkipNode insertBetween(Object key, SkipNode prev, SkipNode next) {
    /*Determine current level */
    int level = randomLevel();
    while(levels < level) {
      final SkipNode tempFirst = new SkipNode();
      final SkipNode tempLast = new SkipNode();
        
      tempFirst.down = leftmost;
      leftmost.up = tempFirst;
      leftmost = tempFirst;
      tempLast.down = rightmost;
      rightmost.up = tempLast;
      rightmost = tempLast;

      tempFirst.next = tempLast;
      tempLast.prev = tempFirst;
      levels++;
    }

    SkipNode bottom = null, current = null;
    for(int currentLevel = 0 ; currentLevel < level; currentLevel++) {
      SkipNode node = new SkipNode();
      node.key = key;
      node.prev = prev;
      node.next = next;
      prev.next = node;
      next.prev = node;
      
      if(current == null) {
        bottom = node;
      } else {
        node.down = current;
        current.up = node;
      }

      current = node;
      // Breaks before climbing on the tower's last level, as the list's top sentinels have no up
      // link.
      if(currentLevel + 1 >= level) {
        break;
      }

      /* Move up the prev pointers */
      while(prev.up == null) {
        prev = prev.prev;
      }
      prev = prev.up;

      /* Move up the next pointers */
      while(next.up == null) {
        next = next.next;
      }
      next = next.up;
    }
      
    size++;
    return bottom;
  }

  private void touch() {
  }

  public int size() {
    return size;
  }

  /**
   * Unlinks node and everything above it, so only a bottom node removes the whole key.
   */
  public void removeNode(SkipNode node) {
    do {
      SkipNode prev = node.prev;
      SkipNode next = node.next;
      SkipNode up = node.up;
      node.up = null;
      node.down = null;
      node.next = null;
      node.prev = null;
      prev.next = next;
      next.prev = prev;
      if(up == null) {
        break;
      }
      node = up;
    } while(true);
    trimLevels();
    size--;
  }

  /**
   * Keeps at least one level; the new top sentinels lose their up links so nothing leads to the
   * dropped level.
   */
  private void trimLevels() {
    while (levels > 1 && leftmost.next == rightmost) {
      rightmost = rightmost.down;
      leftmost = leftmost.down;
      rightmost.up = leftmost.up = null;
      levels--;
    }
  }

  public void clear() {
    this.size = 0;
    this.levels = 1;
    head.next = tail;
    tail.prev = head;
    head.up = tail.up = null;
    rightmost = tail;
    leftmost = head;
  }

  public SkipNode next(SkipNode node) {
    node = node.next;
    if(node.next == null) {
      return null;
    }
    return node;
  }

  public SkipNode previous(SkipNode node) {
    node = node.prev;
    if(node.prev == null) {
      return null;
    }
    return node;
  }

  public SkipNode first() {
    return next(head);
  }
  
  public SkipNode last() {
    return previous(tail);
  }

  public Iterator iterator() {
    return new SkipListIterator(this, head);
  }
  
  /**
   * Returns the leftmost bottom node whose key equals key, else null; keys 1, 3, 5 give null for
   * 4.
   */
  public SkipNode floor(Object key) {
    SkipNode node = leftmost;
    boolean done = false;
    while(!done) {
      while(compareKey(key, node.next) > 0) {
        node = node.next;
      }
      if(node.down == null) {
        done = true;
      } else {
        node = node.down;
      }
    }
    return compareKey(key, node.next) == 0 ? node.next : null; 
  }

  /**
   * Returns the last bottom node strictly below key, or null; with keys 1, 3, 5, find(3) gives 1
   * and find(1) gives null.
   */
  public SkipNode find(Object key) { 
    SkipNode node = leftmost;
    boolean done = false;
    while(!done) {
      while(compareKey(key, node.next) > 0) {
        node = node.next;
      }
      if(node.down == null) {
        done = true;
      } else {
        node = node.down;
      }
    }
    return (node.next != null && node.prev != null) ? node : null;
  }

  /** Finds the last node for a given key */
  public SkipNode lastNodeFor(Object key) {
    SkipNode node = rightmost;
    boolean done = false;
    while(!done) {
      while(compareKey(key, node.prev) < 0) {
        node = node.prev;
      }
      if(node.down == null) {
        done = true;
      } else {
        node = node.down;
      }
    }
    return (node.next != null && node.prev != null) ? node : null;
  }
      

  /**
   * Sentinels never reach the comparator: a left one ranks below every key and a right one above,
   * so walks never step onto the ends.
   */
  private int compareKey(Object key, SkipNode node) {
    if(node.prev == null) {
      return 1;
    }
    else if (node.next == null) {
      return -1;
    } else {
      return comparator.compare(key, node.key);
    }
  }

  /* Print out the skip list */
  public String toString() {
    StringBuffer buf = new StringBuffer("SkipList{ size: "); 
    buf.append(size()).append("; ");

    Iterator iterator = iterator();
    while(true) {
      if(iterator.hasNext()) {
        buf.append(iterator.next()).append(", ");
      } else {
        break;
      }
    }
    buf.append("}"); 
    return buf.toString();
  }
  
}
