package app.graph.render;

/**
 * Paints the path that leads to a port's anchor.
 */
interface AnchorPainter extends Paintable {
}
