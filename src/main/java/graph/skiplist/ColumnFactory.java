package graph.skiplist;

import app.reflect.Column;

/**
 * Creates columns that belong to no schema.
 */
public class ColumnFactory {

	public static Column create() {
		return new Column();
	}

}
