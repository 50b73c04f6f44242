package graph.layout;

import app.reflect.Column;
import app.reflect.Record;
import app.reflect.Schema;
import graph.reflect.Link;
import graph.reflect.RecordCursor;
import graph.reflect.RecordList;
import graph.skiplist.ColumnFactory;

/**
 * A graph to be laid out: its records are the nodes, and node maps hold values for them.
 */
public class LayoutGraph extends Schema {

	private final RecordList links = new RecordList();

	/**
	 * Returns a cursor over the nodes in the order they were created, leaving out the links
	 */
	public RecordCursor nodes() {
		RecordList nodes = new RecordList();
		for (app.reflect.RecordCursor c = getNodes(); c.hasNext(); c.advance())
			nodes.add(c.next());
		return nodes.records();
	}

	public RecordCursor links() {
		return links.records();
	}

	/**
	 * Puts the given link back into the graph
	 */
	public void reinsert(Link link) {
		links.add(link);
	}

	/**
	 * Returns a new map holding one value for each node
	 */
	public Column createNodeMap() {
		return ColumnFactory.create();
	}

	/**
	 * Releases a map created by {@link #createNodeMap()}: it holds no value for any node afterwards.
	 */
	public void disposeNodeMap(Column map) {
		Record[] records = toArray();
		for (int i = 0; i < records.length; i++)
			map.set(records[i], null);
	}

}
