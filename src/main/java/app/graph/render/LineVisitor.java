package app.graph.render;

import java.awt.geom.Line2D;

/**
 * Is handed the line segments of a path in order.
 */
interface LineVisitor {
    void accumulate(Line2D line);
}
