package app.reflect;

/**
 * A record that is an element of a graph, such as a node.
 */
public class Element extends Record {
}
