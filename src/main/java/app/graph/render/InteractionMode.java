package app.graph.render;

/**
 * A way of handling input on a canvas; it owns the view state it works with.
 */
public class InteractionMode implements Owner {
}
