package app.graph.render;

import java.awt.font.FontRenderContext;

/**
 * Sizes labels and tests points against them.
 */
interface LabelSizer {
    void calculateSize(GraphLabel label, FontRenderContext context);

    boolean contains(GraphLabel label, double x, double y);
}
