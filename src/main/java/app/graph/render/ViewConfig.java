package app.graph.render;

/**
 * The view part of a realizer configuration.
 */
public interface ViewConfig {
}
