package collections.skiplist;

/**
 * Creates a new handle on each call, of the class it loads once.
 */
class DefaultFactory extends Policy {

  public Handle create() {
    if(cachedClass == null) {
      cachedClass = loadClass("collections.skiplist.Handle");
    }
    try {
      return (Handle) cachedClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException(ex.toString());
    }
  }
}
