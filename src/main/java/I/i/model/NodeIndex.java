package I.i.model;

/**
 * An index over the nodes of a graph.
 */
public class NodeIndex {
}
