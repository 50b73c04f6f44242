package app.reflect;

/**
 * A cursor over the records of a set or graph.
 */
public interface RecordStream extends RecordCursor {
}
