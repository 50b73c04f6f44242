/*
 * Checks a port layouter on a small layout graph. Each layout edge maps through the originals
 * lookup to an element of a separate view graph, and that element carries the source port whose
 * offset the layouter applies. The two nodes are 20 by 20 boxes at x 0 and x 100, so their centers
 * are (10,10) and (110,10). A last test checks how a sized label takes its width and height from a
 * view or from its text under each policy.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Anchor;
import app.layout.LayoutGraph;
import app.layout.PortKeys;
import app.reflect.Element;
import app.reflect.Lookup;
import java.awt.Dimension;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class LabelPlacerTest {
    final LayoutGraph graph = new LayoutGraph();
    final Graph view = new Graph();
    final Lookup originals = new Lookup();
    final Element n1 = graph.createNode(0, 0, 20, 20);
    final Element n2 = graph.createNode(100, 0, 20, 20);

    LabelPlacerTest() {
        // Registering originals under ELEMENT_KEY lets the layouter find each layout edge's view
        // element; edge() fills the lookup as edges are made.
        graph.addDataProvider(PortLayouter.ELEMENT_KEY, originals);
    }

    Element edge(Element s, Element t, PortAnchor sourcePort) {
        Element e = graph.createEdge(s, t);
        Element original = new Element(view, null, null);
        originals.set(e, original);
        // The true argument attaches the port at the source end of the view element.
        view.setPort(original, true, sourcePort);
        return e;
    }

    PortAnchor port(double dx, double dy) {
        return new PortAnchor(new Realizer(), new PortParameter(new PortModel(), dx, dy));
    }

    void layout(boolean edgeLabels) {
        PortLayouter layouter = new PortLayouter(null);
        layouter.setEdgeLabelEnabled(edgeLabels);
        layouter.doLayout(graph);
    }

    @Test
    void movesEnabledSourceEndsOntoTheirViewPorts() {
        Element on = edge(n1, n2, port(10, -5));
        Element off = edge(n2, n1, port(-10, 0));
        Lookup keys = new Lookup();
        keys.set(on, Boolean.TRUE);
        graph.addDataProvider(PortKeys.SOURCE_KEY, keys);
        layout(true);
        // Only on is marked under SOURCE_KEY, so its source moves to n1's center (10,10) plus the
        // offset (10,-5), giving (20,5); off keeps n2's center (110,10) despite its port offset.
        assertEquals(new Anchor(20, 5), graph.getEdgeLayout(on).getSourcePoint());
        assertEquals(new Anchor(110, 10), graph.getEdgeLayout(on).getTargetPoint());
        assertEquals(new Anchor(110, 10), graph.getEdgeLayout(off).getSourcePoint());
    }

    @Test
    void edgesOnOnePortShareOneLocation() {
        PortAnchor shared = port(0, 0);
        Element loop = edge(n1, n1, shared);
        graph.getEdgeLayout(loop).setSourcePoint(new Anchor(10, 0));
        Element first = edge(n1, n2, shared);
        graph.getEdgeLayout(first).setSourcePoint(new Anchor(40, 12));
        Element second = edge(n1, n2, shared);
        // Edge labels are off here; port placement still runs.
        layout(false);
        // the first edge that is no self loop sets the location, its offset kept inside the box
        Anchor location = new Anchor(20, 12);
        assertEquals(location, graph.getEdgeLayout(loop).getSourcePoint());
        assertEquals(location, graph.getEdgeLayout(first).getSourcePoint());
        assertEquals(location, graph.getEdgeLayout(second).getSourcePoint());
        assertEquals(new Anchor(110, 10), graph.getEdgeLayout(second).getTargetPoint());
    }

    @Test
    void sizedLabelsTakeTheirViewsSize() {
        FontRenderContext frc = new FontRenderContext(null, false, false);
        Graph2DView v = new Graph2DView();
        v.getCanvasComponent().setPreferredSize(new Dimension(80, 30));
        SizedLabel label = new SizedLabel("Hello", v, 1);
        Rectangle2D text = label.getFont().getStringBounds("Hello", frc);
        double w = text.getWidth();
        double h = text.getHeight();
        // Policies 1 to 4 in order: view width with text height, text width with view height, both
        // from the 80 by 30 canvas, both from the text.
        double[][] expected = {{80, h}, {w, 30}, {80, 30}, {w, h}};
        for (int policy = 1; policy <= 4; policy++) {
            label = new SizedLabel("Hello", v, policy);
            label.calculateSize(frc);
            // calculateSize is expected to clear sizeInvalid.
            assertFalse(label.sizeInvalid);
            assertEquals(expected[policy - 1][0], label.contentWidth);
            assertEquals(expected[policy - 1][1], label.contentHeight);
        }
        // With no view, policy 3 falls back to the text width.
        label = new SizedLabel("Hello", null, 3);
        label.calculateSize(frc);
        assertEquals(w, label.contentWidth);
        label.setLocation(5, 5);
        // contains includes the right edge at x 5 + w but not one pixel past it.
        assertTrue(label.contains(5 + w, 5));
        assertFalse(label.contains(6 + w, 5));
    }
}
