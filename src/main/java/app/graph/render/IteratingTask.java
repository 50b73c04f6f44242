package app.graph.render;

import I.reflect.Link;
import I.reflect.Worklist;

final class IteratingTask extends GraphTask {

	/**
	 * worklist of the graph
	 */
	private final Worklist queue;

	/**
	 * whether links are processed in reverse
	 */
	private final boolean reversed;

	/**
	 * create a task over the worklist of a graph
	 *
	 * @param graph			graph to work on
	 * @param depth			value passed on to the base task
	 * @param reversed		whether links are processed in reverse;
	 *						if not, the worklist is cleared first
	 */
	IteratingTask(Graph graph, int depth, boolean reversed) {
		super(graph, depth);
		queue = graph.worklist();
		this.reversed = reversed;
		// A forward task starts from an empty worklist. A reversed task keeps the current
		// contents.
		if (!reversed) {
			queue.clear();
		}
	}

	/**
	 * while no items are buffered, take the next link from the worklist
	 */
	void refill() {
		boolean debug = Graph2DView.traceEnabled;
		// One refill may consume several links and stops as soon as items is non-empty.
		while (items.isEmpty() && queue.hasNext()) {
			Link link = queue.next();
			// Reversed links open their entry and go to processReversed. The rest close their
			// entry and go to handle.
			if (reversed) {
				queue.openEntry();
				processReversed(link);
				if (!debug) {
					continue;
				}
			}
			queue.closeEntry();
			handle(link);
			if (debug) {
				break;
			}
		}
	}
}
