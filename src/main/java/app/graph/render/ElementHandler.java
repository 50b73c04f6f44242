package app.graph.render;

/**
 * The element handler of a tool set.
 */
public interface ElementHandler {
}
