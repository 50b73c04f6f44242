package graph.layout;

import app.reflect.Record;
import graph.reflect.RecordList;

/**
 * A layer of a layering: a type and the list of its nodes.
 */
public class Layer {

	private final byte type;

	private final RecordList list = new RecordList();

	Layer(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	/**
	 * Appends the node to the list returned by {@link #getList()}
	 */
	public void add(Record node) {
		list.add(node);
	}

	public RecordList getList() {
		return list;
	}

}
