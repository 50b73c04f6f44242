package app.graph.render;

/**
 * The port part of a realizer configuration.
 */
public interface PortConfig {
}
