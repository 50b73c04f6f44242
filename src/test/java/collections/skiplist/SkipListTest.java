/*
 * Exercises SkipList under natural Integer order and under a comparator that makes keys with the
 * same first letter equal. The tests cover order among equal keys, the floor, find and lastNodeFor
 * lookups, insertion at anchors and at both ends, removal of single nodes and of whole runs, and
 * clear.
 */
package collections.skiplist;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class SkipListTest {
  /** Orders strings by their first letter only, so "b1" and "b2" are equal keys. */
  private static final Comparator BY_LETTER = new Comparator() {
    public int compare(Object o1, Object o2) {
      return ((String) o1).charAt(0) - ((String) o2).charAt(0);
    }
  };

  /**
   * Holds 0, 10, ..., (count - 1) * 10, added from largest to smallest; the gaps of 10 leave keys
   * such as 5 absent.
   */
  private static SkipList numbers(int count) {
    SkipList list = new SkipList();
    for(int i = count - 1; i >= 0; i--) {
      list.add(Integer.valueOf(i * 10));
    }
    return list;
  }

  @Test
  void keepsKeysInOrderAndFindsThem() {
    SkipList list = new SkipList(BY_LETTER);
    list.add("c");
    list.add("b1");
    list.add("a");
    list.add("b2");
    // b2 comes before b1 although it was added later, so a new key goes in front of the keys equal
    // to it.
    assertEquals("SkipList{ size: 4; a, b2, b1, c, }", list.toString());
    assertEquals("b2", list.floor("b").key);
    assertNull(list.floor("d"));
    // find gives the last node below the key, and lastNodeFor gives the node after the run of keys
    // equal to it; both give null when there is no such node.
    assertEquals("a", list.find("b").key);
    assertNull(list.find("a"));
    assertEquals("c", list.lastNodeFor("b").key);
    assertNull(list.lastNodeFor("c"));
    assertEquals("a", list.first().key);
    assertEquals("c", list.last().key);
    assertEquals("b1", list.previous(list.last()).key);
    assertNull(list.next(list.last()));
    assertNull(list.previous(list.first()));
  }

  @Test
  void findsEveryKeyOfALargeList() {
    SkipList list = numbers(200);
    assertEquals(200, list.size());
    for(int i = 0; i < 200; i++) {
      assertEquals(Integer.valueOf(i * 10), list.floor(Integer.valueOf(i * 10)).key);
      // Keys ending in 5 fall between stored keys, and floor gives null for them, so floor needs
      // an equal key.
      assertNull(list.floor(Integer.valueOf(i * 10 + 5)));
    }
  }

  @Test
  void insertsAtAnchorsAndAtBothEnds() {
    SkipList list = new SkipList(BY_LETTER);
    list.insertAfter(null, "m");
    SkipNode m = list.first();
    list.insertAfter(m, "n");
    list.insertBefore(m, "l");
    list.insertAfter(null, "a");
    list.insertBefore(null, "z");
    assertEquals("SkipList{ size: 5; a, l, m, n, z, }", list.toString());
    assertEquals("n", list.floor("n").key);
    assertEquals("z", list.last().key);
  }

  @Test
  void removesSingleNodesAndRuns() {
    SkipList list = numbers(100);
    list.removeNode(list.floor(Integer.valueOf(500)));
    assertNull(list.floor(Integer.valueOf(500)));
    list.moveNode(list.floor(Integer.valueOf(100)), list.floor(Integer.valueOf(890)));
    // Removing 500, then the run from 100 to 890 (80 keys, with 500 already gone), leaves 100 - 1
    // - 79 = 20 keys: 0 to 90 and 900 to 990.
    assertEquals(20, list.size());
    assertEquals(Integer.valueOf(90), list.previous(list.floor(Integer.valueOf(900))).key);
    assertNull(list.floor(Integer.valueOf(890)));
    // A run whose two ends are the same node removes just that node.
    list.moveNode(list.first(), list.first());
    assertEquals(Integer.valueOf(10), list.first().key);
    int count = 0;
    for(Iterator i = list.iterator(); i.hasNext(); i.next()) {
      count++;
    }
    assertEquals(list.size(), count);
  }

  @Test
  void clearEmptiesAndTheListStaysUsable() {
    SkipList list = numbers(50);
    list.clear();
    assertEquals(0, list.size());
    assertNull(list.first());
    assertFalse(list.iterator().hasNext());
    try {
      list.iterator().next();
      fail();
    } catch (NoSuchElementException e) {
    }
    list.add(Integer.valueOf(7));
    assertEquals("SkipList{ size: 1; 7, }", list.toString());
  }
}
