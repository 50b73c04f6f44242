package app.graph.render;

/**
 * Token that lets PaintHost reach the constructor of WeakPaintTarget.
 */
final class PaintAccess {
}
