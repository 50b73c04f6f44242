package graph.geom;

/**
 * The space kept free on each side of a box.
 */
public class Margins {

	public final double top, left, bottom, right;

	public Margins(double top, double left, double bottom, double right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

}
