package app.graph.render;

/**
 * The writer of a tool set; it runs on a context when the set is attached to it.
 */
public interface OutputWriter {
    void write(Attachable context);
}
