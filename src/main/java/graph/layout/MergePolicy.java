package graph.layout;

import graph.layout.LayoutGraph;
import graph.reflect.ItemList;
import graph.reflect.ListCell;
import app.reflect.Record;

public class MergePolicy implements LayerMerger {

	public static final byte NONE = 0;

	public static final byte FIRST = 1;

	public static final byte TOP = 18;

	public static final byte BOTTOM = 34;

	public static final byte LEFT = 66;

	public static final byte TOP_ALT = 19;

	public static final byte BOTTOM_ALT = 35;

	public static final byte LEFT_ALT = 67;

	private byte policy;

	/**
	 * Create a new merge policy strategy with the default {@link #TOP} policy
	 */
	public MergePolicy() {
		this(TOP);
	}

	/**
	 * Create a new merge policy strategy with the given policy
	 * 
	 * @param policy One of the policy constants of this class
	 */
	public MergePolicy(byte policy) {
		setPolicy(policy);
	}

	/**
	 * @see #setPolicy(byte)
	 * @return The merge policy to be applied
	 */
	public byte getPolicy() {
		return policy;
	}

	/**
	 * Defines the policy for merging the layers
	 * 
	 * @param policy One of the policy constants of this class
	 * @throws IllegalArgumentException if the policy is unknown
	 */
	public void setPolicy(byte policy) {
		// Only the eight constants are accepted. The field is set nowhere else, so merge only sees
		// these values.
		switch (policy) {
		case NONE:
		case FIRST:
		case TOP:
		case BOTTOM:
		case LEFT:
		case TOP_ALT:
		case BOTTOM_ALT:
		case LEFT_ALT:
			this.policy = policy;
			break;
		default:
			throw new IllegalArgumentException("Invalid merging policy: " + policy);
		}
	}

	/**
	 * Each policy only chooses the index in existing that receives layer 0 of added. The ALT
	 * variants put nodes before the existing ones rather than after them.
	 */
	public void merge(LayoutGraph source, LayeringData data, Layers added, Layers existing) {

		switch (getPolicy()) {
		case FIRST:
			// place the new layers before the existing ones
			mergeRange(added, existing, -added.size(), true);
			break;
		case TOP:
			// align the first layers
			mergeRange(added, existing, 0, true);
			break;
		case TOP_ALT:
			// align the first layers
			mergeRange(added, existing, 0, false);
			break;
		case LEFT:
			// center the new layers on the existing ones
			mergeRange(added, existing, (existing.size() - added.size()) / 2, true);
			break;
		case LEFT_ALT:
			// center the new layers on the existing ones
			mergeRange(added, existing, (existing.size() - added.size()) / 2, false);
			break;
		case BOTTOM:
			// align the last layers
			mergeRange(added, existing, existing.size() - added.size(), true);
			break;
		case BOTTOM_ALT:
			// align the last layers
			mergeRange(added, existing, existing.size() - added.size(), false);
			break;
		case NONE:
		default:
			// place the new layers after the existing ones
			mergeRange(added, existing, existing.size(), true);
			break;
		}
	}

	/**
	 * offset is the target index of layer 0 of added and may be negative or past the end.
	 * Layers are created on either side as needed.
	 */
	private void mergeRange(Layers added, Layers existing, int offset,
			boolean append) {
		// A negative offset prepends one layer per step until it reaches 0, after which layer i of
		// added maps to layer i of existing. For example, offset -3 prepends three layers.
		for (int i = 0; offset < 0; i++, offset ++)
			existing.insertLayer(added.getLayer(i).getType(), i);
		for (int i = 0; i < added.size(); i++) {
			Layer addedLayer = added.getLayer(i);
			// Layers missing past the end are appended with the type of the source layer, so any
			// gaps before targetIndex also take that type.
			int targetIndex = i + offset;
			// create the target layer if it doesn't exist
			while (existing.size() <= targetIndex)
				existing.insertLayer(addedLayer.getType(), existing.size());
			Layer target = existing.getLayer(targetIndex);
			if (append) {
				ListCell cell = addedLayer.getList().firstCell();
				while (cell != null) {
					target.add((Record) cell.getItem());
					cell = cell.next();
				}
			} else {
				// prepend the nodes, keeping their order
				ItemList targetList = target.getList();
				// Walking from the last node, each node is appended and its cell is then moved to
				// the front. The nodes end up ahead of the existing ones in their original order.
				// This relies on add appending to the list returned by getList.
				ListCell cell = addedLayer.getList().lastCell();
				while (cell != null) {
					target.add((Record) cell.getItem());
					ListCell last = targetList.lastCell();
					targetList.removeCell(last);
					targetList.addFirstCell(last);
					cell = cell.previous();
				}
			}
		}
	}

}
