package graph.layout;

/**
 * A range from start to end whose meaning depends on its type.
 */
class Interval {

	private final byte type;

	final double start, end;

	Interval(byte type, double start, double end) {
		this.type = type;
		this.start = start;
		this.end = end;
	}

	byte getType() {
		return type;
	}

}
