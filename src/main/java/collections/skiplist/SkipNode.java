package collections.skiplist;

/**
 * One node of a skip list level. The sentinels have no key, and a key's tower is joined by up and
 * down links.
 */
public class SkipNode {
  Object key;
  SkipNode next, prev, up, down;

  public Object getKey() {
    return key;
  }
}
