/*
 * Orders IntervalEntry objects by their distance field, comparing the two values through
 * ComparatorFactory.compare.
 */
package app.graph.render;

import collections.skiplist.ComparatorFactory;
import java.util.Comparator;

class PositionComparator implements Comparator {
	private final TreeLayout layout;

	PositionComparator(TreeLayout layout) {
		this.layout = layout;
	}

	public int compare(Object first, Object second) {
		IntervalEntry i = (IntervalEntry)first;
		IntervalEntry j = (IntervalEntry)second;
		return ComparatorFactory.compare(i.distance, j.distance);
	}
}
