package app.graph.render;

import collections.skiplist.Handle;

final class IntervalEntry extends DoubleKeyed {

    final Vertex graph;
    final double distance;
    final double weight;
    final IntervalEntry previous;
    Handle state;

    /**
     * The sort key passed to super is dist, while the distance field holds dur.
     */
    public IntervalEntry(Vertex g, double dist, double dur, double w, IntervalEntry p) {
        super(dist, null);
        this.graph = g;
        this.distance = dur;
        weight = w;
        previous = p;
    }
}
