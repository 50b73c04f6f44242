package app.graph.render;

/**
 * The polygon part of a realizer configuration.
 */
public interface PolyConfig {
}
