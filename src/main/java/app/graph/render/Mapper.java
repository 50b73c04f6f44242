package app.graph.render;

/**
 * The mapper of a tool set.
 */
public interface Mapper {
}
