package app.graph.render;

/**
 * The fallback part of a realizer configuration.
 */
public interface FallbackConfig {
}
