package app.graph.render;

/**
 * The factory of a tool set.
 */
public interface Factory {
}
