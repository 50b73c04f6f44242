/*
 * Layout stage that moves edge end points in a layout graph onto the locations of the ports the
 * view graph records for each edge. doLayout runs prepare first; then, when
 * host.isEdgeLabelEnabled is true, it corrects each edge end on its own, and otherwise it collects
 * edges into one group per port and gives every member of a group the same point. Both passes map
 * layout edges back to view elements through the ELEMENT_KEY data provider. Both find a port's
 * location by framing a scratch realizer with the node's layout bounds.
 */
package app.graph.render;

import app.geom.Anchor;
import app.layout.EdgeLayout;
import app.layout.LayoutGraph;
import app.layout.LayoutStage;
import app.layout.NodeLayout;
import app.layout.PortKeys;
import app.reflect.Cursor;
import app.reflect.Element;
import app.reflect.Lookup;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class LabelPlacer extends LayoutStage
{
    private final PortLayouter host;

    /**
     * Returns whether this stage can lay out the given graph.
     */
    public boolean canLayout(LayoutGraph graph)
    {
        return isApplicable(graph);
    }

    /**
     * Prepares the given graph and places the end points of its edges.
     */
    public void doLayout(LayoutGraph graph)
    {
        prepare(graph);
        if(host.isEdgeLabelEnabled())
        {
            placeEdgeEndLabels(graph);
            if(!Graph2DView.ALTERNATE_FLOW)
                return;
        }
        placeGroupedLabels(graph);
    }

    private void placeEdgeEndLabels(LayoutGraph graph)
    {
        boolean flag = Graph2DView.ALTERNATE_FLOW;
        Lookup elements = graph.getDataProvider(PortLayouter.ELEMENT_KEY);
        Lookup sourceKeys = graph.getDataProvider(PortKeys.SOURCE_KEY);
        Lookup targetKeys = graph.getDataProvider(PortKeys.TARGET_KEY);
        // Without the element provider no edge can be mapped back to the view, and with no edges
        // there is no first edge to read the view graph from; in either case the layout is left
        // unchanged.
        if(elements != null && graph.edgeCount() > 0)
        {
            // The view graph is taken from the first edge's element, so every edge is looked up in
            // that one graph.
            Graph viewGraph = (Graph)((Element) elements.get(graph.firstEdge())).getGraph();
            // One realizer is reused for all edges; setFrame before each port lookup gives it the
            // bounds of the node at that end, so the port's parameter resolves to a point on that
            // node.
            Realizer realizer = new Realizer(PortLayouter.getPrototype());
            PortAnchor port = realizer.getPort(0);
            for(Cursor cursor = graph.edges(); cursor.ok();)
            {
                Element edge = cursor.current();
                Element original = (Element) elements.get(edge);
                PortAnchor sourceAnchor = PortAnchor.find(viewGraph, original, true);
                // A source end is moved only when the view has a port for it and the source key
                // provider enables it for this edge; the target end below follows the same rule
                // independently.
                if(sourceAnchor != null && PortLayouter.isEnabled(sourceKeys, edge))
                {
                    NodeLayout nodeLayout = graph.getNodeLayout(edge.source());
                    realizer.setFrame(nodeLayout.getX(), nodeLayout.getY(), nodeLayout.getWidth(), nodeLayout.getHeight());
                    port.setParameter(sourceAnchor.getParameter());
                    Anchor location = PortAnchor.locationOf(port);
                    EdgeLayout edgeLayout = graph.getEdgeLayout(edge);
                    // The point is written only when it differs, so ends already in place are left
                    // as they are.
                    if(!location.equals(edgeLayout.getSourcePoint()))
                        edgeLayout.setSourcePoint(location);
                }
                PortAnchor targetAnchor = PortAnchor.find(viewGraph, original, false);
                if(targetAnchor != null && PortLayouter.isEnabled(targetKeys, edge))
                {
                    NodeLayout nodeLayout1 = graph.getNodeLayout(edge.target());
                    realizer.setFrame(nodeLayout1.getX(), nodeLayout1.getY(), nodeLayout1.getWidth(), nodeLayout1.getHeight());
                    port.setParameter(targetAnchor.getParameter());
                    Anchor location1 = PortAnchor.locationOf(port);
                    EdgeLayout edgeLayout1 = graph.getEdgeLayout(edge);
                    if(!location1.equals(edgeLayout1.getTargetPoint()))
                        edgeLayout1.setTargetPoint(location1);
                }
                cursor.next();
                if(flag)
                    return;
            }

        }
    }

    private void placeGroupedLabels(LayoutGraph graph)
    {
        boolean flag = Graph2DView.ALTERNATE_FLOW;
        Lookup elements = graph.getDataProvider(PortLayouter.ELEMENT_KEY);
        if(elements != null && graph.edgeCount() > 0)
        {
            Graph viewGraph = (Graph)((Element) elements.get(graph.firstEdge())).getGraph();
            Realizer realizer = new Realizer(PortLayouter.getPrototype());
            PortAnchor port = realizer.getPort(0);
            // Maps each port anchor to its PortGroup; source and target uses of one anchor share a
            // group, so an edge leaving a port and another entering it end at the same point.
            Map map = new HashMap();
            for(Cursor cursor = graph.edges(); cursor.ok();)
            {
                Element edge = cursor.current();
                Element original = (Element) elements.get(edge);
                PortAnchor sourceAnchor = PortAnchor.find(viewGraph, original, true);
                if(flag)
                    return;
                if(sourceAnchor != null)
                {
                    PortGroup group = (PortGroup)map.get(sourceAnchor);
                    if(group == null)
                    {
                        group = new PortGroup();
                        map.put(sourceAnchor, group);
                    }
                    // The location comes from the first edge seen at the port, and it is computed
                    // again when the group so far reports only self-loops and this edge is not
                    // one; for example, a self-loop met first and then a normal edge leaves the
                    // normal edge's offset deciding the point.
                    if(group.isLocationUnset() || group.hasOnlySelfLoops() && !edge.isSelfLoop())
                    {
                        NodeLayout nodeLayout = graph.getNodeLayout(edge.source());
                        realizer.setFrame(nodeLayout.getX(), nodeLayout.getY(), nodeLayout.getWidth(), nodeLayout.getHeight());
                        // Unlike the per-edge pass, a new parameter is made from the port's model
                        // and the layout's current source offset rather than taken from the
                        // anchor's stored parameter.
                        port.setParameter(sourceAnchor.getParameter().getModel().createParameter(realizer, graph.getSourceOffset(edge)));
                        group.setLocation(PortAnchor.locationOf(port));
                    }
                    group.addSourceEdge(edge);
                }
                PortAnchor targetAnchor = PortAnchor.find(viewGraph, original, false);
                if(targetAnchor != null)
                {
                    PortGroup targetGroup = (PortGroup)map.get(targetAnchor);
                    if(targetGroup == null)
                    {
                        targetGroup = new PortGroup();
                        map.put(targetAnchor, targetGroup);
                    }
                    if(targetGroup.isLocationUnset() || targetGroup.hasOnlySelfLoops() && !edge.isSelfLoop())
                    {
                        NodeLayout nodeLayout1 = graph.getNodeLayout(edge.target());
                        realizer.setFrame(nodeLayout1.getX(), nodeLayout1.getY(), nodeLayout1.getWidth(), nodeLayout1.getHeight());
                        port.setParameter(targetAnchor.getParameter().getModel().createParameter(realizer, graph.getTargetOffset(edge)));
                        targetGroup.setLocation(PortAnchor.locationOf(port));
                    }
                    targetGroup.addTargetEdge(edge);
                }
                cursor.next();
                if(flag)
                    break;
            }

            // All edges that share a port get the port's location as end point.
            for(Iterator iterator = map.values().iterator(); iterator.hasNext();)
            {
                // Locations are final by now because the first loop has seen every edge; target
                // edges are written first, then source edges.
                PortGroup group = (PortGroup)iterator.next();
                restart:
                while(true)
                {
                    Iterator edges = group.targetEdges();
                    while(true)
                    {
                        if(edges.hasNext())
                        {
                            graph.getEdgeLayout((Element) edges.next()).setTargetPoint(group.getLocation());
                            if(flag)
                                break;
                            if(!flag)
                                continue;
                        }
                        edges = group.sourceEdges();
                        break;
                    }
                    while(edges.hasNext())
                    {
                        graph.getEdgeLayout((Element) edges.next()).setSourcePoint(group.getLocation());
                        if(flag)
                            continue restart;
                        if(flag || flag)
                            return;
                    }
                    break;
                }
            }

        }
    }

    private LabelPlacer(PortLayouter portlayouter)
    {
        host = portlayouter;
    }

    LabelPlacer(PortLayouter portlayouter, PortLayouterAccess access)
    {
        this(portlayouter);
    }
}
