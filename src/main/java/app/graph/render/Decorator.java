package app.graph.render;

/**
 * The decorator (path calculator) of a tool set.
 */
public interface Decorator {
}
