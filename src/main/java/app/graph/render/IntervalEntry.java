package app.graph.render;

import collections.skiplist.Handle;

final class IntervalEntry extends DoubleKeyed {

    final Vertex vertex;
    final double distance;
    final double weight;
    final IntervalEntry previous;
    Handle state;

    /**
     * The sort key passed to super is key, while the distance field holds distance.
     */
    public IntervalEntry(Vertex vertex, double key, double distance, double weight, IntervalEntry previous) {
        super(key, null);
        this.vertex = vertex;
        this.distance = distance;
        this.weight = weight;
        this.previous = previous;
    }
}
