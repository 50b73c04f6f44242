/*
 * Comparable wrapper that orders objects by a double key through ComparatorFactory.compare; the
 * KeyMarker constructor argument is ignored.
 */
package app.graph.render;

import collections.skiplist.ComparatorFactory;

class DoubleKeyed implements Comparable {

    double key;

    private DoubleKeyed(double key) {
        this.key = key;
    }

    @Override
    public int compareTo(final Object other) {
        // Comparing with anything but a DoubleKeyed throws ClassCastException.
        final DoubleKeyed o = (DoubleKeyed) other;
        return ComparatorFactory.compare(key, o.key);
    }

    DoubleKeyed(double key, KeyMarker marker) {
        this(key);
    }
}
