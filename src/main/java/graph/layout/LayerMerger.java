package graph.layout;

/**
 * Merges the layers of a new layering into an existing one.
 */
public interface LayerMerger {

	void merge(LayoutGraph source, LayeringData data, Layers added, Layers existing);

}
