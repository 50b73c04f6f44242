package app.graph.render;

/**
 * The loader of a tool set.
 */
public interface Loader {
}
