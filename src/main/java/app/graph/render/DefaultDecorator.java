package app.graph.render;

/**
 * The decorator a tool set has when none is given.
 */
public class DefaultDecorator implements Decorator {
}
