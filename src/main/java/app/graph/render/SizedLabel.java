package app.graph.render;

import java.awt.font.FontRenderContext;

/**
 * A label that may take its size from a view: policy 1 its width, 2 its height, 3 both, 4 none.
 * Its sizer is a SizedLabelSizer.
 */
public class SizedLabel extends GraphLabel {
    private static final LabelSizer SIZER = new SizedLabelSizer();

    private final Graph2DView view;
    final int autoSizePolicy;
    boolean sizeInvalid = true;

    public SizedLabel(String text, Graph2DView view, int autoSizePolicy) {
        super(text);
        this.view = view;
        this.autoSizePolicy = autoSizePolicy;
    }

    public Graph2DView getView() {
        return view;
    }

    public void calculateSize(FontRenderContext context) {
        SIZER.calculateSize(this, context);
    }

    public boolean contains(double x, double y) {
        return SIZER.contains(this, x, y);
    }
}
