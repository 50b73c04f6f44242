/*
 * Compares edge records by looking up their layout info in a cost map, unwrapping InfoHolder
 * values, and orders them first by the class the owning PortOrdering assigns.
 */
package graph.layout;

import graph.layout.EdgeLayoutInfo;
import graph.layout.InfoHolder;
import app.reflect.Record;
import graph.reflect.ValueProvider;
import collections.skiplist.ComparatorFactory;

class MappedCostComparator extends CostComparator {

	private final ValueProvider costMap;

	private final PortOrdering owner;

	MappedCostComparator(PortOrdering owner, ValueProvider map) {
		super(owner, 0);
		this.owner = owner;
		this.costMap = map;
	}

	private EdgeLayoutInfo resolve(Record edge) {
		Object value = costMap.get(edge);
		if (value instanceof InfoHolder)
			return ((InfoHolder) value).getInfo();
		return (EdgeLayoutInfo) value;
	}

	public int compare(Object o1, Object o2) {
		EdgeLayoutInfo e1 = resolve((Record) o1);
		EdgeLayoutInfo e2 = resolve((Record) o2);
		if (e1 == e2)
			return 0;
		// Within one class the class number is passed on as the compareNodes mode, so it selects
		// the bound and direction used for ties.
		int c1 = owner.classify(1, 2, 1, 4, 8, 2, e1);
		int c2 = owner.classify(1, 2, 1, 4, 8, 2, e2);
		if (c1 != c2)
			return ComparatorFactory.compare(c1, c2);
		// same class, compare with the mode given by the class
		return compareNodes(e1, e2, c1);
	}
}
