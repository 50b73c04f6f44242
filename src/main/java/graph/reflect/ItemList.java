package graph.reflect;

/**
 * A doubly linked list of items whose cells can be moved within the list.
 */
public class ItemList {

	private ListCell first, last;

	private int size;

	/**
	 * Appends the item at the end of the list
	 */
	public void add(Object item) {
		ListCell c = new ListCell(item);
		c.pred = last;
		if (last == null)
			first = c;
		else
			last.succ = c;
		last = c;
		size++;
	}

	public ListCell firstCell() {
		return first;
	}

	public ListCell lastCell() {
		return last;
	}

	/**
	 * Unlinks the given cell of this list; it may then be added again.
	 */
	public void removeCell(ListCell c) {
		if (c.pred == null)
			first = c.succ;
		else
			c.pred.succ = c.succ;
		if (c.succ == null)
			last = c.pred;
		else
			c.succ.pred = c.pred;
		c.pred = c.succ = null;
		size--;
	}

	/**
	 * Links the given unlinked cell in at the front of the list
	 */
	public void addFirstCell(ListCell c) {
		c.pred = null;
		c.succ = first;
		if (first == null)
			last = c;
		else
			first.pred = c;
		first = c;
		size++;
	}

	public ItemCursor cursor() {
		return new ItemCursor(this);
	}

	public boolean isEmpty() {
		return size == 0;
	}

	public int size() {
		return size;
	}

}
