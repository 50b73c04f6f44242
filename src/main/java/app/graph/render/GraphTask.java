package app.graph.render;

import I.reflect.Link;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Base of the tasks that hand out the items of a graph one at a time. Items are buffered; when
 * the buffer is empty, refill fills it.
 */
abstract class GraphTask implements Iterator {

	/**
	 * graph worked on
	 */
	final Graph graph;

	/**
	 * value given by the creator
	 */
	final int mode;

	/**
	 * items waiting to be handed out
	 */
	ArrayList items = new ArrayList();

	GraphTask(Graph graph, int mode) {
		this.graph = graph;
		this.mode = mode;
	}

	/**
	 * buffer more items, if there are any
	 */
	abstract void refill();

	public boolean hasNext() {
		if (items.isEmpty()) {
			refill();
		}
		return !items.isEmpty();
	}

	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return items.remove(0);
	}

	/**
	 * buffer a link after the items waiting
	 */
	void handle(Link link) {
		items.add(link);
	}

	/**
	 * buffer a reversed link ahead of the items waiting
	 */
	void processReversed(Link link) {
		items.add(0, link);
	}
}
