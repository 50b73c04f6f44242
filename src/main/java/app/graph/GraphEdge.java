package app.graph;

import app.reflect.Record;

/**
 * An edge of a ViewGraph.
 */
public class GraphEdge extends Record
{
}
