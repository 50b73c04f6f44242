package graph.layout;

/**
 * Fills a layer structure with the nodes of a graph.
 */
public interface LayeringStrategy {

	void order(LayoutGraph source, Layers target, LayeringData data);

}
