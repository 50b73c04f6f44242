package app.graph.render;

/**
 * A vertex of the tree a TreeLayout lays out.
 */
class Vertex {
}
