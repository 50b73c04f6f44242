package app.graph.render;

/**
 * The clip part of a realizer configuration.
 */
public interface ClipConfig {
}
