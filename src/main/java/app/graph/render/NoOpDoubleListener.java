package app.graph.render;

import I.util.DoubleListener;

/**
 * listener that ignores all values
 */
class NoOpDoubleListener implements DoubleListener {

	/**
	 * Both callbacks discard their value, so this can stand in wherever a listener is required.
	 */
	public void accept(double value) {}

	public void update(double value) {}
}
