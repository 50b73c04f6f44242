/*
 * Callback receiving a node's path and bounds along with the graph context.
 */
package app.graph.render;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface PathVisitor {
   void visit(GraphContext context, ViewNode node, GeneralPath path, Rectangle2D bounds);
}
