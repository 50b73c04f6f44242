/*
 * Callback that maps a point near a node view to a one-byte anchor code.
 */
package app.graph.render;

public interface ByteResolver {

    public byte resolveAnchor(Graph2DView node, double x, double y);
}
