package graph.geom;

/**
 * A width and a height.
 */
public class Size {

	public final double width;

	public final double height;

	public Size(double width, double height) {
		this.width = width;
		this.height = height;
	}

}
