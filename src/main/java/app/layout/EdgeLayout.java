/*
 * Holds the two mutable anchor points of one edge. LayoutGraph.createEdge starts them at the
 * centers of the edge's source and target nodes.
 */
package app.layout;

import app.geom.Anchor;

/**
 * The end points of an edge in a layout.
 */
public class EdgeLayout {
    private Anchor sourcePoint;
    private Anchor targetPoint;

    EdgeLayout(Anchor sourcePoint, Anchor targetPoint) {
        this.sourcePoint = sourcePoint;
        this.targetPoint = targetPoint;
    }

    public Anchor getSourcePoint() {
        return sourcePoint;
    }

    /**
     * Moving this point changes what LayoutGraph.getSourceOffset reports for the edge.
     */
    public void setSourcePoint(Anchor sourcePoint) {
        this.sourcePoint = sourcePoint;
    }

    public Anchor getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(Anchor targetPoint) {
        this.targetPoint = targetPoint;
    }
}
