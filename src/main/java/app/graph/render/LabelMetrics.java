package app.graph.render;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures a label's text in its font and stores the result as its content size.
 */
final class LabelMetrics {
    static final LabelMetrics DEFAULT = new LabelMetrics();

    void measure(GraphLabel label, FontRenderContext context, int policy) {
        Rectangle2D bounds = label.getFont().getStringBounds(label.getText(), context);
        label.setContentSize(bounds.getWidth(), bounds.getHeight());
    }
}
