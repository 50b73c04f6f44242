/*
 * Paints and measures one graph element while holding the graph and the element only through weak
 * references, so this object does not keep them alive. setTarget stores the references, and paint
 * and getBounds resolve them on each call, passing the element's realizer and the stored offset to
 * the host. If either reference is unset or cleared, nothing is painted and the bounds are empty.
 */
package app.graph.render;

import app.geom.Anchor;
import app.reflect.Element;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

final class WeakPaintTarget implements Paintable
{
    /**
     * Paints the target element, if it is still available.
     */
    public void paint(Graphics2D graphics2d)
    {
        // Each reference is read once into a local, which holds the object strongly, so it cannot
        // be cleared between the null check and painting.
        Graph graph = getGraph();
        Element element = getElement();
        if(graph == null || element == null)
        {
            return;
        }
        else
        {
            paintElement(graphics2d, graph, element);
            return;
        }
    }

    /**
     * Returns the bounds of the target element, or an empty rectangle if
     * it is no longer available.
     */
    public Rectangle getBounds()
    {
        return computeBounds(getGraph(), getElement());
    }

    /**
     * Sets the target to paint.
     */
    void setTarget(Graph graph, Element element, Anchor offset)
    {
        graphRef = graph != null ? new WeakReference(graph) : null;
        elementRef = element != null ? new WeakReference(element) : null;
        this.offset = offset;
    }

    private void paintElement(Graphics2D graphics2d, Graph graph, Element element)
    {
        if(graph == null || element == null)
            return;
        else
        {
            host.paintAt(graphics2d, graph.getRealizer(element), offset);
            return;
        }
    }

    private Rectangle computeBounds(Graph graph, Element element)
    {
        // A width and height of -1 make the rectangle report isEmpty.
        return graph == null || element == null ? new Rectangle(0, 0, -1, -1) : host.boundsAt(graph.getRealizer(element), offset);
    }

    private Graph getGraph()
    {
        WeakReference reference = graphRef;
        return reference == null ? null : (Graph)reference.get();
    }

    private Element getElement()
    {
        WeakReference reference = elementRef;
        return reference == null ? null : (Element)reference.get();
    }

    private Anchor offset;
    private WeakReference elementRef;
    private WeakReference graphRef;
    private final PaintHost host;

    private WeakPaintTarget(PaintHost host)
    {
        this.host = host;
    }

    WeakPaintTarget(PaintHost host, PaintAccess access)
    {
        this(host);
    }
}
