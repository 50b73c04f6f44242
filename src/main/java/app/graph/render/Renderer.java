package app.graph.render;

/**
 * The renderer (bend handler) of a tool set.
 */
public interface Renderer {
}
