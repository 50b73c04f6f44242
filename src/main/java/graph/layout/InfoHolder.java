package graph.layout;

/**
 * Holds the layout info of an edge.
 */
public class InfoHolder {

	private final EdgeLayoutInfo info;

	public InfoHolder(EdgeLayoutInfo info) {
		this.info = info;
	}

	public EdgeLayoutInfo getInfo() {
		return info;
	}

}
