package collections.skiplist;

import java.util.Comparator;

/**
 * Creates the comparators the lists use by default and compares numbers.
 */
public class ComparatorFactory {

  /** Returns a comparator of the keys' natural order. */
  public static Comparator create() {
    return new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo(o2);
      }
    };
  }

  public static int compare(double d1, double d2) {
    return d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
  }
}
