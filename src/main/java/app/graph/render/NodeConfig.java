package app.graph.render;

/**
 * The node part of a realizer configuration.
 */
public interface NodeConfig {
}
