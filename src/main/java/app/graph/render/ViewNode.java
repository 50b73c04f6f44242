package app.graph.render;

/**
 * A node as tools see it.
 */
public class ViewNode {
}
