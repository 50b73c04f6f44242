package graph.reflect;

/**
 * A cell of an {@link ItemList}, holding one item and linked to its neighbours.
 */
public class ListCell {

	final Object item;

	ListCell pred, succ;

	ListCell(Object item) {
		this.item = item;
	}

	public Object getItem() {
		return item;
	}

	public ListCell next() {
		return succ;
	}

	public ListCell previous() {
		return pred;
	}

}
