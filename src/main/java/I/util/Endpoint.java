package I.util;

/**
 * The two ends of a connection to be made.
 */
public interface Endpoint {
	Object getSource();

	Object getTarget();
}
