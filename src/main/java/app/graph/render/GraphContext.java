package app.graph.render;

import app.geom.Rect;
import app.reflect.Link;
import app.reflect.Record;

/**
 * A link seen in its graph: the views of its ends, the box of its target, how many links reach
 * that target and how many hierarchy layers lie above it.
 */
public class GraphContext {
    private final Graph graph;
    private final Link link;

    GraphContext(Graph graph, Link link) {
        this.graph = graph;
        this.link = link;
    }

    public Graph2DView getSourceView() {
        return graph.getView(link.getSourceNode());
    }

    public Graph2DView getTargetView() {
        return graph.getView(link.getTarget());
    }

    public Rect getBounds() {
        Graph2DView v = getTargetView();
        return new Rect(v.getX(), v.getY(), v.getWidth(), v.getHeight());
    }

    /**
     * The number of links of the graph that end at the link's target.
     */
    public int getDegree() {
        int degree = 0;
        Record[] records = graph.getRecords();
        for (int i = 0; i < records.length; i++) {
            if (records[i] instanceof Link && ((Link) records[i]).getTarget() == link.getTarget()) {
                degree++;
            }
        }
        return degree;
    }

    /**
     * The number of ancestors the link's target has in the graph's node index.
     */
    public int getLayerCount() {
        int count = 0;
        for (Record r = graph.nodeIndex().parentOf(link.getTarget()); r != null; r = graph.nodeIndex().parentOf(r)) {
            count++;
        }
        return count;
    }
}
