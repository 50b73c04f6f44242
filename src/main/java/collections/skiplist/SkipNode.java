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

  /** Returns the top node of this node's tower. */
  SkipNode topNode() {
    SkipNode node = this;
    while(node.up != null) {
      node = node.up;
    }
    return node;
  }
}
