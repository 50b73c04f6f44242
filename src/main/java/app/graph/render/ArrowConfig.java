package app.graph.render;

/**
 * The arrow part of a realizer configuration.
 */
public interface ArrowConfig {
}
