package app.reflect;

/**
 * An element of a schema, such as a node; its values live in the schema's columns.
 */
public class Record {
}
