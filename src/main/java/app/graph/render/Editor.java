package app.graph.render;

/**
 * The editor of a tool set.
 */
public interface Editor {
}
