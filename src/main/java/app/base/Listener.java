package app.base;

/**
 * Marks a listener.
 */
public interface Listener {
}
