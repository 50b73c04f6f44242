package app.reflect;

/**
 * What a grouping hook hands on to the hook that follows it; it carries nothing of its own.
 */
public class SelectionChange {
}
