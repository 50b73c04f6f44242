package app.reflect;

/**
 * Walks records one at a time: next returns the current record, advance moves on.
 */
public interface RecordCursor {
  boolean hasNext();

  Record next();

  void advance();
}
