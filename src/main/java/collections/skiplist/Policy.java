/*
 * Keeps three shared Policy instances and a static current one, initially defaultInstance, swapped
 * by setCurrent; subclasses implement create.
 */
package collections.skiplist;

public abstract class Policy {
  public static final Policy defaultInstance = new NullFactory(null);
  public static final Policy secondInstance= new DefaultFactory();
  public static final Policy thirdInstance = new CachedFactory(null);
  private static Policy current = defaultInstance;
  static Class cachedClass;

  public static Policy getCurrent() {
    return current;
  }

  public static void setCurrent(Policy policy) {
    current = policy;
  }
      
  public abstract Handle create();


  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // A missing class surfaces as an unchecked error, so callers need no checked-exception
      // handling.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
