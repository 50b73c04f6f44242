/*
 * Invisible zero-size container, with no layout manager and no double buffering, that holds a
 * renderer component while it is painted.
 */
package app.graph.render;

import javax.swing.JComponent;

class RendererHost extends JComponent {

    private final NodeCellRendererPainter painter;

    RendererHost(NodeCellRendererPainter painter) {
        this.painter = painter;
        setSize(0, 0);
        setLayout(null);
        setVisible(true);
        setDoubleBuffered(false);
    }

    /**
     * As a validate root, it stops revalidation started inside the renderer here rather than
     * letting it spread to the canvas.
     */
    @Override
    public boolean isValidateRoot() {
        return true;
    }
}
