package app.graph.render;

/**
 * What a port realizer belongs to.
 */
interface RealizerOwner {
}
