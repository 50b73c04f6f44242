package app.reflect;

/**
 * A link between records of a graph.
 */
public class Link {
}
