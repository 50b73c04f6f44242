package app.graph.render;

import I.i.model.NodeIndex;
import java.util.ArrayList;
import java.util.BitSet;

/**
 * Base for tasks that buffer items and keep a stack of pending items. The visited set has one bit
 * per graph node.
 */
abstract class BufferedTask extends GraphTask {

	/**
	 * node index this task works on
	 */
	final NodeIndex model;

	/**
	 * node visitation bitset
	 */
	BitSet visited;

	/**
	 * stack of pending items
	 */
	ArrayList pending;

	/**
	 * create a buffered task
	 *
	 * @param graph		graph to work on
	 * @param index		node index to work on
	 * @param mode		value passed on to the base task
	 */
	BufferedTask(Graph graph, final NodeIndex index, int mode) {
		super(graph, mode);
		this.model = index;
	}

	/**
	 * create empty buffers and fill them
	 */
	void reset() {
		// All buffers are replaced before process runs, so nothing from an earlier run remains.
		items = new ArrayList();
		pending = new ArrayList();
		visited = new BitSet(graph.nodeCount());
		process();
	}

	/**
	 * while no items are buffered, advance the topmost pending item
	 * and drop it once it is done
	 */
	void refill() {
		boolean traceEnabled = Graph2DView.traceEnabled;
		while (items.isEmpty() && !pending.isEmpty()) {
			int top = pending.size() - 1;
			// The top item is asked again until it reports done or has filled items. Only done
			// items are popped.
			if (!((PendingItem)pending.get(top)).isDone()) {
				continue;
			}
			pending.remove(top);
			if (!traceEnabled) {
				continue;
			}
			break;
		}
	}

	/**
	 * fill up the buffers
	 */
	abstract void process();
}
