package graph.layout;

/**
 * A value held for a node.
 */
public class NodeData {
}
