package graph.reflect;

/**
 * Walks the items of an {@link ItemList} from the first to the last.
 */
public class ItemCursor {

	final ItemList list;

	private ListCell cell;

	ItemCursor(ItemList list) {
		this.list = list;
		this.cell = list.firstCell();
	}

	/**
	 * Returns whether the cursor is on an item
	 */
	public boolean ok() {
		return cell != null;
	}

	public Object current() {
		return cell.getItem();
	}

	/**
	 * Moves on to the next item
	 */
	public void next() {
		cell = cell.next();
	}

}
