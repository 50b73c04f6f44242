package I.reflect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Links waiting to be worked on, taken in the order they were added. The entry of the link taken
 * last can be opened or closed.
 */
public class Worklist {

	private final ArrayList links = new ArrayList();

	private final Set open = new HashSet();

	private Link current;

	public void add(Link link) {
		links.add(link);
	}

	public void clear() {
		links.clear();
	}

	public boolean hasNext() {
		return !links.isEmpty();
	}

	/**
	 * take the first waiting link
	 */
	public Link next() {
		current = (Link) links.remove(0);
		return current;
	}

	public void openEntry() {
		open.add(current);
	}

	public void closeEntry() {
		open.remove(current);
	}

	public boolean isOpen(Link link) {
		return open.contains(link);
	}
}
