package app.graph.render;

/**
 * The label part of a realizer configuration.
 */
public interface LabelConfig {
}
