/*
 * Keeps nodes and edges as Element records, keyed into maps of NodeLayout boxes and EdgeLayout
 * points, plus Lookup providers by key. createNode stores a box. createEdge records the edge in
 * creation order and anchors both ends at the node centers, so offsets are zero until a setter
 * moves a point. getSourceOffset and getTargetOffset subtract the node's current center from the
 * stored point. Nodes must be created on this graph before any edge refers to them, since centerOf
 * reads their box.
 */
package app.layout;

import app.geom.Anchor;
import app.reflect.Cursor;
import app.reflect.Element;
import app.reflect.Lookup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph being laid out: node boxes, edge end points and data providers by key. A new edge ends
 * at the centers of its nodes.
 */
public class LayoutGraph {
    /**
     * Creation order of the edges, which edgeCount, firstEdge and edges all read.
     */
    private final List edges = new ArrayList();
    private final Map nodeLayouts = new HashMap();
    private final Map edgeLayouts = new HashMap();
    private final Map providers = new HashMap();

    public Element createNode(double x, double y, double width, double height) {
        Element node = new Element(null, null, null);
        nodeLayouts.put(node, new NodeLayout(x, y, width, height));
        return node;
    }

    public Element createEdge(Element source, Element target) {
        Element edge = new Element(null, source, target);
        edges.add(edge);
        edgeLayouts.put(edge, new EdgeLayout(centerOf(source), centerOf(target)));
        return edge;
    }

    public void addDataProvider(Object key, Lookup provider) {
        providers.put(key, provider);
    }

    public Lookup getDataProvider(Object key) {
        return (Lookup) providers.get(key);
    }

    public int edgeCount() {
        return edges.size();
    }

    public Element firstEdge() {
        // Returns null for a graph with no edges rather than failing.
        return edges.isEmpty() ? null : (Element) edges.get(0);
    }

    public Cursor edges() {
        return new Cursor(edges);
    }

    public NodeLayout getNodeLayout(Element node) {
        return (NodeLayout) nodeLayouts.get(node);
    }

    public EdgeLayout getEdgeLayout(Element edge) {
        return (EdgeLayout) edgeLayouts.get(edge);
    }

    /**
     * The source point of the edge relative to the center of its source node.
     */
    public Anchor getSourceOffset(Element edge) {
        return offset(getEdgeLayout(edge).getSourcePoint(), edge.source());
    }

    public Anchor getTargetOffset(Element edge) {
        return offset(getEdgeLayout(edge).getTargetPoint(), edge.target());
    }

    private Anchor offset(Anchor point, Element node) {
        Anchor center = centerOf(node);
        // A point at (50, 35) against a center of (30, 35) gives an offset of (20, 0).
        return new Anchor(point.getX() - center.getX(), point.getY() - center.getY());
    }

    private Anchor centerOf(Element node) {
        // The node must come from createNode on this graph, or there is no box to read.
        NodeLayout layout = getNodeLayout(node);
        // For x 10, y 20, width 40 and height 30, the center is (30, 35).
        return new Anchor(layout.getX() + layout.getWidth() / 2, layout.getY() + layout.getHeight() / 2);
    }
}
