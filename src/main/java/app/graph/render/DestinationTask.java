package app.graph.render;

import I.util.Endpoint;

/**
 * task that connects the source and target of an endpoint
 */
class DestinationTask extends Task {

	/**
	 * host whose router makes the connection
	 */
	private final GraphEditorHost host;

	/**
	 * source and target to connect
	 */
	private final Endpoint destination;

	/**
	 * create a connect task
	 *
	 * @param host		host whose router makes the connection
	 * @param destination	source and target to connect
	 */
	DestinationTask(GraphEditorHost host, final Endpoint destination) {
		this.host = host;
		this.destination = destination;
	}

	/**
	 * connect the source of the endpoint to its target
	 */
	public void applyDestination() {
		// Source and target are read when the task runs, not when it is created.
		host.router.connect(destination.getSource(), destination.getTarget());
	}
}
