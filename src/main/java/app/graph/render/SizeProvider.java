/*
 * Supplies minimum and maximum sizes for a given Graph2DView.
 */
package app.graph.render;

public interface SizeProvider {
   app.geom.Size getMinimumSize(Graph2DView view);

   app.geom.Size getMaximumSize(Graph2DView view);
}
