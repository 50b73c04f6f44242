package app.graph.render;

/**
 * An item on the pending stack of a buffered task. Asking whether it is done lets it go on with
 * its work.
 */
interface PendingItem {
	boolean isDone();
}
