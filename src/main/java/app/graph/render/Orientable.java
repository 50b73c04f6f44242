package app.graph.render;

/**
 * Something laid out in an orientation and a mode, such as a layouter; the caller implements it.
 */
public interface Orientable {
   void setOrientation(boolean vertical, byte mode);
}
