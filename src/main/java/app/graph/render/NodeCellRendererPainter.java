/*
 * Paints graph node views either as a plain filled and outlined rectangle or by stamping a Swing
 * renderer component into the node's area. paintNode finds the GraphCanvas owning the node, asks
 * the NodeCellRenderer for a component built from the node's entry in the RendererMap, and paints
 * it through one hidden RendererHost that is briefly attached to the canvas component. Double
 * buffering is switched off on the renderer's component tree while it paints and restored
 * afterwards. paintRect is the fallback whenever there is no canvas or no JComponent renderer.
 */
package app.graph.render;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import app.reflect.RendererMap;

public class NodeCellRendererPainter extends BasePainter implements NodePainter {

    public static final Renderer DEFAULT_RENDERER = new DefaultRenderer();
    private RendererMap renderers;
    private NodeCellRenderer renderer;
    /**
     * One host is shared by every paint call, which is why paintNode holds the painter's lock
     * while the host is attached.
     */
    private final JComponent host = new RendererHost(this);

    public NodeCellRendererPainter(NodeCellRenderer cellRenderer, RendererMap renderers) {
        this.renderer = cellRenderer;
        this.renderers = renderers;
    }

    public NodeCellRenderer getRenderer() {
        return renderer;
    }

    public RendererMap getRendererMap() {
        return renderers;
    }

    @Override
    public void paintRect(final Graph2DView node, Graphics2D gr) {
        // fillColor and borderColor may return null to skip the fill or the outline; coordinates
        // are truncated to int.
        boolean selected = isSelected(node, gr);
        final Color fillColor = fillColor(node, selected);
        if (fillColor != null) {
            gr.setColor(fillColor);
            gr.fillRect((int) node.getX(), (int) node.getY(), (int) node.getWidth(), (int) node.getHeight());
        }
        final Color borderColor = borderColor(node, selected);
        if (borderColor != null) {
            gr.setColor(borderColor);
            gr.drawRect((int) node.getX(), (int) node.getY(), (int) node.getWidth(), (int) node.getHeight());
        }
    }

    protected Component createRendererComponent(GraphCanvas canvas, Graph2DView node, boolean selected) {
        // The value handed to the renderer is the map's entry for the node's record.
        return renderer.getNodeCellRendererComponent(canvas, node, renderers.get(node.getNode()), selected);
    }

    protected void paintNode(final Graph2DView node, Graphics2D g, boolean rect) {
        boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        // rect forces the plain rectangle; otherwise a view narrower or shorter than one unit is
        // not painted at all.
        if (!rect) {
            if (node.getHeight() < 1 || node.getWidth() < 1) {
                return;
            }
            GraphCanvas canvas = null;
            ViewState viewState = GraphicsUtil.viewStateOf(g);
            Owner owner;
            resolveOwner:
            {
                // The owner comes from the view state attached to the graphics when there is one,
                // else from the graph owning the node's record, else null.
                if (viewState != null) {
                    owner = viewState.getOwner();
                    if (!altFlow) {
                        break resolveOwner;
                    }
                }
                if (node.getNode() != null && node.getNode().getGraph() != null) {
                    owner = ((Graph) node.getNode().getGraph()).getOwner();
                    if (altFlow) {
                        owner = null;
                    }
                } else {
                    owner = null;
                }
            }
            Container container = null;
            if (owner != null && owner instanceof GraphCanvas) {
                container = ((GraphCanvas) owner).getCanvasComponent();
                canvas = (GraphCanvas) owner;
            }
            if (canvas != null) {
                // The lock keeps two paints from attaching the shared host or reusing a renderer
                // component at the same time.
                synchronized (this) {
                    Component rc = createRendererComponent(canvas, node, isSelected(node, g));
                    if (rc != null && rc instanceof JComponent) {
                        final double x = node.getX();
                        final double y = node.getY();

                        markNonBuffered((JComponent) rc);
                        // Adding the host to the canvas container gives the renderer a parent
                        // chain for validate and paint; the graphics origin is moved to the node's
                        // corner so the component paints at (0, 0) within its own bounds.
                        container.add(host);
                        host.add(rc);
                        g.translate(x, y);
                        try {
                            rc.setBounds(0, 0, (int) node.getWidth(), (int) node.getHeight());
                            rc.validate();
                            rc.paint(g);
                        } finally {
                            g.translate(-x, -y);
                            container.remove(host);
                            host.remove(rc);
                            restoreBuffering((JComponent) rc);
                        }
                    } else {
                        // A null or non-JComponent renderer falls back to the rectangle.
                        paintRect(node, g);
                    }
                    return;
                }
            }
            paintRect(node, g);
            if (!altFlow) {
                return;
            }
        }
        paintRect(node, g);
    }

    /**
     * Marks each double-buffered component with a client property before turning buffering off,
     * recursing through its children, so paint draws straight into the given graphics rather than
     * through Swing's offscreen buffer.
     */
    private void markNonBuffered(final JComponent cell) {
        final boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        if (cell.isDoubleBuffered()) {
            cell.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", Boolean.TRUE);
            cell.setDoubleBuffered(false);
        }
        for (int i = cell.getComponentCount() - 1; i >= 0; i--) {
            final Component c = cell.getComponent(i);
            if (c instanceof JComponent) {
                markNonBuffered((JComponent) c);
            }
            if (altFlow) {
                break;
            }
        }
    }

    /**
     * Only components carrying the mark are re-enabled and unmarked, so one that was unbuffered
     * beforehand stays that way.
     */
    private void restoreBuffering(final JComponent cell) {
        final boolean altFlow = Graph2DView.ALTERNATE_FLOW;
        if (cell.getClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED") == Boolean.TRUE) {
            cell.setDoubleBuffered(true);
            cell.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", null);
        }
        for (int i = cell.getComponentCount() - 1; i >= 0; i--) {
            final Component c = cell.getComponent(i);
            if (c instanceof JComponent) {
                restoreBuffering((JComponent) c);
            }
            if (altFlow) {
                break;
            }
        }
    }
}
