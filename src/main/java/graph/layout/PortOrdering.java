package graph.layout;

import graph.reflect.ValueProvider;
import java.util.Collections;
import java.util.List;

/**
 * Orders the edges at one side of a node by the range each one spans, as given by its
 * {@link EdgeLayoutInfo}.
 */
public class PortOrdering {

	private final byte side;

	private final int spacing;

	public PortOrdering(byte side, int spacing) {
		this.side = side;
		this.spacing = spacing;
	}

	public byte getSide() {
		return side;
	}

	public int getSpacing() {
		return spacing;
	}

	/**
	 * Sorts the infos by one bound: mode 0 by ascending min, 1 by ascending max, 3 by descending max,
	 * any other by descending min. Invalid infos come last.
	 */
	public void sort(List infos, int mode) {
		Collections.sort(infos, new CostComparator(this, mode));
	}

	/**
	 * Sorts the edges by their infos, which the map holds directly or in an {@link InfoHolder}
	 */
	public void sort(List edges, ValueProvider infos) {
		Collections.sort(edges, new MappedCostComparator(this, infos));
	}

	/**
	 * Returns the value given for where the range of the info lies relative to the port: wholly
	 * before it, ending at it, across it, at it, starting at it or wholly after it.
	 */
	public int classify(int before, int endsAt, int across, int at, int startsAt, int after,
			EdgeLayoutInfo info) {
		double min = info.getMin(side, spacing);
		double max = info.getMax(side, spacing);
		if (max < 0)
			return before;
		if (max == 0)
			return min < 0 ? endsAt : at;
		if (min < 0)
			return across;
		return min == 0 ? startsAt : after;
	}

}
