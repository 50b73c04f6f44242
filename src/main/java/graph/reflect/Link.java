package graph.reflect;

import app.reflect.Record;

/**
 * A link between two nodes of a graph; like a node, it is a record.
 */
public class Link extends Record {
}
