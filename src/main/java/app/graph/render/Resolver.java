package app.graph.render;

/**
 * The resolver of a tool set.
 */
public interface Resolver {
}
