package app.graph;

/**
 * How a node looks.
 */
public interface NodeAppearance
{
   NodeAppearance copy();
}
