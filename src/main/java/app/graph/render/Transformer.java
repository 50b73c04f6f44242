package app.graph.render;

/**
 * The transformer of a tool set.
 */
public interface Transformer {
}
