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

	private Layerer layerer;

	/**
	 * Create a new instance that uses the given layerer
	 * 
	 * @param layerer The layerer that assigns the layers, must not be null
	 */
	public ChainOrderer(Layerer layerer) {
		if (layerer == null)
			throw new IllegalArgumentException();
		this.layerer = layerer;
	}

	/**
	 * Fills target with one layer per level, at indices 0 to depth-1, and then puts each node of
	 * source into the layer of its level.
	 */
	public void order(LayoutGraph source, Layers target, LayeringData data) {
		LinkList links = new LinkList();
		Column levels = source.createNodeMap();
		// The layerer writes each node's level into levels, collects links into links and
		// returns the number of levels. Every stored level must lie below that count.
		int depth = layerer.assignLayers(source, levels, links);

		for (int i = 0; i < depth; i++)
			target.insertLayer((byte) 0, i);

		// put each node into its assigned layer
		RecordCursor nodes = source.nodes();
		while (nodes.ok()) {
			Record node = nodes.record();
			target.getLayer(levels.getInt(node)).add(node);
			nodes.next();
		}

		// reinsert the links collected by the layerer
		ListCell cell = links.firstCell();
		// Links go back into the graph only after placement, so the node loop sees the graph as
		// the layerer left it.
		while (cell != null) {
			source.reinsert((Link) cell.getItem());
			cell = cell.next();
		}
		// The node map is released last, and no level can be read after this.
		source.disposeNodeMap(levels);
	}

	/**
	 * Returns the layerer that assigns the layers
	 * 
	 * @return the current layerer
	 */
	public Layerer getGraph() {
		return layerer;
	}

	/**
	 * Set the layerer that assigns the layers
	 * 
	 * @param layerer the layerer, must not be null
	 */
	public void setGraph(Layerer layerer) {
		if (layerer == null)
			throw new IllegalArgumentException();
		this.layerer = layerer;
	}

}
