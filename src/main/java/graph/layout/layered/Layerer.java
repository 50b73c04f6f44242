package graph.layout.layered;

import app.reflect.Column;
import graph.layout.LayoutGraph;
import graph.reflect.LinkList;

/**
 * Assigns a level to each node of a graph. Implemented by the caller.
 */
public interface Layerer {

	/**
	 * Writes the level of each node into levels and adds the links that are to be put back into the
	 * graph afterwards to links.
	 * 
	 * @return the number of levels; every level written lies below it
	 */
	int assignLayers(LayoutGraph graph, Column levels, LinkList links);

}
