package app.graph.render;

/**
 * Applies a configuration to a realizer when the realizer takes it.
 */
public interface ConfigHandler {
    void apply(Realizer realizer);
}
