package app.util;

/**
 * Decides which items pass.
 */
public interface ItemFilter {
   boolean accepts(Object item);
}
