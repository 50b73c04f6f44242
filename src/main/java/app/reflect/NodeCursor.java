package app.reflect;

/**
 * A cursor over nodes that can be rewound to its first node.
 */
public interface NodeCursor extends RecordCursor {
  void toFirst();
}
