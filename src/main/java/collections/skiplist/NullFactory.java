package collections.skiplist;

/**
 * Creates no handle of its own: create returns the one it was given, null for the default policy.
 */
class NullFactory extends Policy {
  private final Handle handle;

  NullFactory(Handle handle) {
    this.handle = handle;
  }

  public Handle create() {
    return handle;
  }
}
