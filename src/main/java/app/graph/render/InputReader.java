package app.graph.render;

/**
 * The input reader of a tool set.
 */
public interface InputReader {
}
