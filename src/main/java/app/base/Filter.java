package app.base;

/**
 * Decides which values pass.
 */
public interface Filter {
   boolean accept(Object value);
}
