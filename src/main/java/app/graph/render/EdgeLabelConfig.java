package app.graph.render;

/**
 * The edge label part of a realizer configuration.
 */
public interface EdgeLabelConfig {
}
