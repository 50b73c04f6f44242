package app.graph.render;

/**
 * What a graph or a view state belongs to, such as the canvas that shows it.
 */
public interface Owner {
}
