package app.base;

/**
 * Marks something that can be configured.
 */
public interface Configurable {
}
