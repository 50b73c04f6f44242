package app.graph.render;

/**
 * The finder of a tool set.
 */
public interface Finder {
}
