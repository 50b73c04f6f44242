package app.graph.render;

/**
 * The layout part of a realizer configuration.
 */
public interface LayoutConfig {
}
