package app.reflect;

/**
 * Configures the two sides it joins, and resets them to configure them anew.
 */
public interface Accessor {
  void configure();

  void reconfigure();
}
