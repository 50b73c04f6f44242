/*
 * Orders EdgeLayoutInfo objects by a bound read from them for the owning PortOrdering's current
 * side and spacing, with an integer mode choosing the bound and the direction.
 */
package graph.layout;

import graph.layout.EdgeLayoutInfo;
import collections.skiplist.ComparatorFactory;
import java.util.Comparator;

class CostComparator implements Comparator {

	private final PortOrdering owner;

	private final int mode;

	CostComparator(PortOrdering owner, int mode) {
		this.owner = owner;
		this.mode = mode;
	}

	public int compare(Object o1, Object o2) {
		return compareNodes((EdgeLayoutInfo) o1, (EdgeLayoutInfo) o2, mode);
	}

	int compareNodes(EdgeLayoutInfo e1, EdgeLayoutInfo e2, int mode) {
		if (e1 == e2)
			return 0;
		// Invalid infos sort after valid ones, and two invalid infos tie.
		if (!e1.isValid() || !e2.isValid()) {
			if (e1.isValid())
				return -1;
			if (e2.isValid())
				return 1;
			return 0;
		}
		byte side = owner.getSide();
		int spacing = owner.getSpacing();
		switch (mode) {
			case 0:
				return ComparatorFactory.compare(e1.getMin(side, spacing),
						e2.getMin(side, spacing));
			case 1:
				return ComparatorFactory.compare(e1.getMax(side, spacing),
						e2.getMax(side, spacing));
			// Mode 3 reverses the arguments, so larger maximum bounds sort first.
			case 3:
				return ComparatorFactory.compare(e2.getMax(side, spacing),
						e1.getMax(side, spacing));
			// Any mode other than 0, 1 or 3, for example 2, sorts by minimum bound in descending
			// order.
			default:
				return ComparatorFactory.compare(e2.getMin(side, spacing),
						e1.getMin(side, spacing));
		}
	}

}
