package app.graph.render;

/**
 * The size part of a realizer configuration.
 */
public interface SizeConfig {
}
