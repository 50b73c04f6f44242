package app.graph.render;

import app.geom.Anchor;
import app.reflect.Element;

/**
 * A port of a realizer, placed by its parameter.
 */
public class PortAnchor {
    private final Realizer owner;
    private PortParameter parameter;

    PortAnchor(Realizer owner, PortParameter parameter) {
        this.owner = owner;
        this.parameter = parameter;
    }

    PortParameter getParameter() {
        return parameter;
    }

    void setParameter(PortParameter parameter) {
        this.parameter = parameter;
    }

    /**
     * The port the graph holds for the source or target end of the edge, or null.
     */
    static PortAnchor find(Graph graph, Element edge, boolean source) {
        return graph.getPort(edge, source);
    }

    /**
     * The center of the port's realizer moved by the parameter's offset.
     */
    static Anchor locationOf(PortAnchor port) {
        Realizer realizer = port.owner;
        return new Anchor(realizer.getX() + realizer.getWidth() / 2 + port.parameter.dx, realizer.getY() + realizer.getHeight() / 2 + port.parameter.dy);
    }
}
