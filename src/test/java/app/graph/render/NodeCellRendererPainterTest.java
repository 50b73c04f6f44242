/*
 * Checks a painter that draws a graph node by asking a cell renderer for a component and painting
 * it into the node's bounds. The renderer built in painter() returns whatever the cell field
 * holds. The red component records in bufferedDuringPaint whether double buffering was on while it
 * painted. Each paint draws onto a fresh black 40 by 40 image, with the node placed at (10,10).
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Record;
import app.reflect.RendererMap;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import javax.swing.JComponent;
import org.junit.jupiter.api.Test;

class NodeCellRendererPainterTest {
    Object value;
    /**
     * Starts true, so the false assertion shows the component really painted with buffering off.
     */
    boolean bufferedDuringPaint = true;
    Component cell;

    final JComponent red = new JComponent() {
        protected void paintComponent(Graphics g) {
            bufferedDuringPaint = isDoubleBuffered();
            g.setColor(Color.red);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    };

    NodeCellRendererPainter painter() {
        RendererMap map = new RendererMap();
        return new NodeCellRendererPainter(new NodeCellRenderer() {
            public Component getNodeCellRendererComponent(GraphCanvas c, Graph2DView n, Object v, boolean s) {
                value = v;
                return cell;
            }
        }, map);
    }

    Graph2DView node(Graph graph, double size) {
        Record r = graph.newRecord();
        Graph2DView node = new Graph2DView();
        graph.setView(r, node);
        node.setLocation(10, 10);
        node.setSize(size, size);
        return node;
    }

    BufferedImage paint(Graph2DView node, ViewState state) {
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (state != null) {
            // The hint is set only when a state is given; otherwise the painter must reach the
            // canvas through the node's graph.
            g.setRenderingHint(GraphicsUtil.VIEW_STATE, state);
        }
        painter().paint(node, g);
        return img;
    }

    @Test
    void paintsTheCellComponentOfTheCanvasUnbuffered() {
        Graph graph = new Graph();
        // Constructing the canvas gives graph an owner canvas for the painter to use.
        new GraphCanvas(graph);
        Graph2DView node = node(graph, 20);
        red.setDoubleBuffered(true);
        cell = red;
        BufferedImage img = paint(node, null);
        // (15,15) lies inside the 20 by 20 node spanning 10 to 30; (5,5) lies outside and must
        // stay black.
        assertEquals(Color.red.getRGB(), img.getRGB(15, 15));
        assertEquals(0, img.getRGB(5, 5) & 0xffffff);
        assertFalse(bufferedDuringPaint);
        // Buffering is off only during the paint and restored afterwards, and the component is not
        // left attached to a parent.
        assertTrue(red.isDoubleBuffered());
        assertNull(red.getParent());
        // the view state is asked first: its canvas paints a node of a graph that has none
        ViewState state = new ViewState();
        state.setOwner(new GraphCanvas(new Graph()));
        assertEquals(Color.red.getRGB(), paint(node(new Graph(), 20), state).getRGB(15, 15));
    }

    @Test
    void fallsBackToThePlainRectangle() {
        Graph graph = new Graph();
        Graph2DView node = node(graph, 20);
        cell = red;
        // no canvas: the graph has no owner
        BufferedImage img = paint(node, null);
        // Without a canvas the fallback fills white and draws a black outline, seen at the node's
        // left edge x 10.
        assertEquals(Color.white.getRGB(), img.getRGB(15, 15));
        assertEquals(Color.black.getRGB(), img.getRGB(10, 15));
        // a component that is no JComponent
        cell = new Component() {
        };
        node.setSelected(true);
        // A selected node gets a light gray fill from the fallback.
        assertEquals(Color.lightGray.getRGB(), paint(node, null).getRGB(15, 15));
        // a node under one pixel paints nothing
        assertEquals(0, paint(node(graph, 0.5), null).getRGB(10, 10) & 0xffffff);
    }
}
