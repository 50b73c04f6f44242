package collections.skiplist;

/**
 * Creates one handle, unless given one, and returns it on every call.
 */
class CachedFactory extends Policy {
  private Handle handle;

  CachedFactory(Handle handle) {
    this.handle = handle;
  }

  public Handle create() {
    if(handle == null) {
      handle = new Handle();
    }
    return handle;
  }
}
