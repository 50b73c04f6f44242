package graph.reflect;

import app.reflect.Record;

/**
 * Walks the records of a {@link RecordList}.
 */
public class RecordCursor extends ItemCursor {

	RecordCursor(RecordList list) {
		super(list);
	}

	public Record record() {
		return (Record) current();
	}

	/**
	 * Returns the number of records in the list, wherever the cursor stands
	 */
	public int size() {
		return list.size();
	}

}
