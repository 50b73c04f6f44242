package app.graph.render;

/**
 * The renderer a tool set has when none is given.
 */
public class DefaultRenderer implements Renderer {
}
