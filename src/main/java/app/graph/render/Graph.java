package app.graph.render;

import I.i.model.NodeIndex;
import app.reflect.Link;
import app.reflect.Record;
import app.reflect.Schema;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph of records with a view for each shown record, the ports of its edges, a hierarchy
 * index and the owner that shows it.
 */
public class Graph extends Schema {
    private final Map views = new HashMap();
    private final Map sourcePorts = new HashMap();
    private final Map targetPorts = new HashMap();
    private Owner owner;
    private NodeIndex index;

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public Graph2DView getView(Record record) {
        return (Graph2DView) views.get(record);
    }

    /** Shows the record through the view, which from then on belongs to this graph and record. */
    public void setView(Record record, Graph2DView view) {
        views.put(record, view);
        view.graph = this;
        view.node = record;
    }

    public NodeIndex nodeIndex() {
        if (index == null) {
            index = new NodeIndex();
        }
        return index;
    }

    public GraphContext getContext(Link link) {
        return new GraphContext(this, link);
    }

    public PortAnchor getPort(Record edge, boolean source) {
        return (PortAnchor) (source ? sourcePorts : targetPorts).get(edge);
    }

    public void setPort(Record edge, boolean source, PortAnchor port) {
        (source ? sourcePorts : targetPorts).put(edge, port);
    }
}
