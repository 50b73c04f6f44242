package app.graph.render;

/**
 * Copied nodes, held as a graph of their own.
 */
public class GraphData extends Graph {
}
