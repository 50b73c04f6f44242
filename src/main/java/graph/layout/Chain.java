package graph.layout;

import graph.reflect.RecordCursor;
import graph.reflect.RecordList;

/**
 * Nodes that are placed together, one layer of the chain per row, with the width and the height of
 * each row.
 */
public class Chain {

	private final Layers layers;

	private final double[][] rowCosts;

	/**
	 * @param rowCosts rowCosts[r][0] is the width and rowCosts[r][1] the height of row r
	 */
	public Chain(Layers layers, double[][] rowCosts) {
		this.layers = layers;
		this.rowCosts = rowCosts;
	}

	/**
	 * Returns the nodes of all layers of the chain
	 */
	public RecordList getNodes() {
		RecordList nodes = new RecordList();
		for (int i = 0; i < layers.size(); i++) {
			RecordCursor c = layers.getLayer(i).getList().records();
			while (c.ok()) {
				nodes.add(c.record());
				c.next();
			}
		}
		return nodes;
	}

	public double[][] getRowCosts() {
		return rowCosts;
	}

	public Layers getLayers() {
		return layers;
	}

}
