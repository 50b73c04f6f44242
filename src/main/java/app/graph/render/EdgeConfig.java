package app.graph.render;

/**
 * The edge part of a realizer configuration.
 */
public interface EdgeConfig {
}
