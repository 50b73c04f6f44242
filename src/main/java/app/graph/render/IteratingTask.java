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
	 * @param subgraph		graph to work on
	 * @param depth			value passed on to the base task
	 * @param flag			whether links are processed in reverse;
	 *						if not, the worklist is cleared first
	 */
	IteratingTask(Graph subgraph, int depth, boolean flag) {
		super(subgraph, depth);
		queue = subgraph.worklist();
		reversed = flag;
		// A forward task starts from an empty worklist. A reversed task keeps the current
		// contents.
		if (!flag) {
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
			Link svg = queue.next();
			// Reversed links open their entry and go to processReversed. The rest close their
			// entry and go to handle.
			if (reversed) {
				queue.openEntry();
				processReversed(svg);
				if (!debug) {
					continue;
				}
			}
			queue.closeEntry();
			handle(svg);
			if (debug) {
				break;
			}
		}
	}
}
