package app.graph.render;

/**
 * The text part of a realizer configuration.
 */
public interface TextConfig {
}
