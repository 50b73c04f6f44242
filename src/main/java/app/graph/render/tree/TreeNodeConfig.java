package app.graph.render.tree;

/**
 * The tree node part of a realizer configuration.
 */
public interface TreeNodeConfig {
}
