/*
 * Tests a point against a node's path, reporting both whether it hits and at which index.
 */
package app.graph.render;

import java.awt.geom.GeneralPath;

public interface HitTester {
   boolean hits(GraphContext context, ViewNode node, GeneralPath path, double x, double y);

   int hitIndex(GraphContext context, ViewNode node, GeneralPath path, double x, double y);
}
