package graph.layout;

/**
 * The slots an edge spans along a side of its node, counted from its port. The info is invalid when
 * its first slot lies past its last.
 */
public class EdgeLayoutInfo {

	private final int min, max;

	public EdgeLayoutInfo(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public boolean isValid() {
		return min <= max;
	}

	/**
	 * Returns the lowest coordinate the edge spans, slots being spacing apart. Sides 0 and 1 count
	 * along the axis, sides 2 and 3 against it.
	 */
	public double getMin(byte side, int spacing) {
		return (side < 2 ? min : -max) * (double) spacing;
	}

	/**
	 * Returns the highest coordinate the edge spans
	 * 
	 * @see #getMin(byte, int)
	 */
	public double getMax(byte side, int spacing) {
		return (side < 2 ? max : -min) * (double) spacing;
	}

}
