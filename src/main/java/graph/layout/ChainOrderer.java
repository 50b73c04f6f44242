package graph.layout;

import graph.layout.LayoutGraph;
import graph.layout.layered.Layerer;
import app.reflect.Column;
import graph.reflect.Link;
import graph.reflect.LinkList;
import graph.reflect.ListCell;
import app.reflect.Record;
import graph.reflect.RecordCursor;

/**
 * Assigns the nodes to layers with a wrapped {@link Layerer} and fills the given layer structure
 * with the result.
 */
public class ChainOrderer implements LayeringStrategy {

	private Layerer graph;

	/**
	 * Create a new instance that uses the given layerer
	 * 
	 * @param graph The layerer that assigns the layers, must not be null
	 */
	public ChainOrderer(Layerer graph) {
		if (graph == null)
			throw new IllegalArgumentException();
		this.graph = graph;
	}

	/**
	 * Fills target with one layer per level, at indices 0 to depth-1, and then puts each node of
	 * source into the layer of its level.
	 */
	public void order(LayoutGraph source, Layers target, LayeringData portMap) {
		LinkList levels = new LinkList();
		Column bfs_column = source.createNodeMap();
		// The layerer writes each node's level into bfs_column, collects links into levels and
		// returns the number of levels. Every stored level must lie below that count.
		int depth = graph.assignLayers(source, bfs_column, levels);

		for (int i = 0; i < depth; i++)
			target.insertLayer((byte) 0, i);

		// put each node into its assigned layer
		RecordCursor children = source.nodes();
		while (children.ok()) {
			Record node = children.record();
			target.getLayer(bfs_column.getInt(node)).add(node);
			children.next();
		}

		// reinsert the links collected by the layerer
		ListCell i = levels.firstCell();
		// Links go back into the graph only after placement, so the node loop sees the graph as
		// the layerer left it.
		while (i != null) {
			source.reinsert((Link) i.getItem());
			i = i.next();
		}
		// The node map is released last, and no level can be read after this.
		source.disposeNodeMap(bfs_column);
	}

	/**
	 * Returns the layerer that assigns the layers
	 * 
	 * @return the current layerer
	 */
	public Layerer getGraph() {
		return graph;
	}

	/**
	 * Set the layerer that assigns the layers
	 * 
	 * @param t the layerer, must not be null
	 */
	public void setGraph(Layerer t) {
		if (t == null)
			throw new IllegalArgumentException();
		graph = t;
	}

}
