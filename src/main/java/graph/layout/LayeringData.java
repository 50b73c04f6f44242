package graph.layout;

/**
 * Data that a layering strategy or a layer merger may be given along with the graph.
 */
public class LayeringData {
}
