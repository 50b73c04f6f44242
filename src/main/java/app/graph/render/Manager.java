package app.graph.render;

/**
 * The manager of a tool set.
 */
public interface Manager {
}
