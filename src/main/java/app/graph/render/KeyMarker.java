package app.graph.render;

/**
 * Token that lets an owner reach a private constructor; it is passed as null.
 */
final class KeyMarker {
}
