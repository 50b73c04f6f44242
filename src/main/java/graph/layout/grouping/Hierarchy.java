package graph.layout.grouping;

import app.reflect.Record;
import graph.reflect.ItemList;
import graph.reflect.RecordList;

/**
 * The groups of a graph and the children of each group. Implemented by the caller.
 */
public interface Hierarchy {

	ItemList getChildList(Record node);

	RecordList getChildren(Record node);

	boolean isGroup(Record node);

}
