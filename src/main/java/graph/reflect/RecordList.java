package graph.reflect;

/**
 * A list of records, such as nodes.
 */
public class RecordList extends ItemList {

	public RecordCursor records() {
		return new RecordCursor(this);
	}

}
