package graph.reflect;

/**
 * Gives a value for each record, such as a node or a link.
 */
public interface ValueProvider {

	Object get(Object record);

	boolean getBool(Object record);

}
