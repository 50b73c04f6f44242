package app.graph.render;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A graphics carries the view state it paints for as the rendering hint VIEW_STATE.
 */
public final class GraphicsUtil {

    public static final RenderingHints.Key VIEW_STATE = new RenderingHints.Key(0) {
        public boolean isCompatibleValue(Object value) {
            return value == null || value instanceof ViewState;
        }
    };

    private GraphicsUtil() {
    }

    public static ViewState viewStateOf(Graphics2D g) {
        return (ViewState) g.getRenderingHint(VIEW_STATE);
    }
}
