package app.reflect;

/**
 * The value a cell renderer shows for each node.
 */
public class RendererMap extends Column {
}
