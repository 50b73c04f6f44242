package graph.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a layering, from index 0 on.
 */
public class Layers {

	private final List layers = new ArrayList();

	/**
	 * Inserts a new empty layer of the given type at the given index
	 * 
	 * @return the new layer
	 */
	public Layer insertLayer(byte type, int index) {
		Layer layer = new Layer(type);
		layers.add(index, layer);
		return layer;
	}

	public Layer getLayer(int index) {
		return (Layer) layers.get(index);
	}

	public int size() {
		return layers.size();
	}

	/**
	 * Returns the index of the last layer
	 */
	public int getMaxLevel() {
		return size() - 1;
	}

}
