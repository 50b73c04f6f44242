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
	 * Each policy only chooses the index in siblings that receives layer 0 of sibling0. The ALT
	 * variants put nodes before the existing ones rather than after them.
	 */
	public void merge(LayoutGraph source, LayeringData portMap, Layers sibling0, Layers siblings) {

		switch (getPolicy()) {
		case FIRST:
			// place the new layers before the existing ones
			mergeRange(sibling0, siblings, -sibling0.size(), true);
			break;
		case TOP:
			// align the first layers
			mergeRange(sibling0, siblings, 0, true);
			break;
		case TOP_ALT:
			// align the first layers
			mergeRange(sibling0, siblings, 0, false);
			break;
		case LEFT:
			// center the new layers on the existing ones
			mergeRange(sibling0, siblings, (siblings.size() - sibling0.size()) / 2, true);
			break;
		case LEFT_ALT:
			// center the new layers on the existing ones
			mergeRange(sibling0, siblings, (siblings.size() - sibling0.size()) / 2, false);
			break;
		case BOTTOM:
			// align the last layers
			mergeRange(sibling0, siblings, siblings.size() - sibling0.size(), true);
			break;
		case BOTTOM_ALT:
			// align the last layers
			mergeRange(sibling0, siblings, siblings.size() - sibling0.size(), false);
			break;
		case NONE:
		default:
			// place the new layers after the existing ones
			mergeRange(sibling0, siblings, siblings.size(), true);
			break;
		}
	}

	/**
	 * offset is the target index of layer 0 of sibling0 and may be negative or past the end.
	 * Layers are created on either side as needed.
	 */
	private void mergeRange(Layers sibling0, Layers siblings, int offset,
			boolean matchYorder) {
		// A negative offset prepends one layer per step until it reaches 0, after which layer i of
		// sibling0 maps to layer i of siblings. For example, offset -3 prepends three layers.
		for (int i = 0; offset < 0; i++, offset ++)
			siblings.insertLayer(sibling0.getLayer(i).getType(), i);
		for (int i = 0; i < sibling0.size(); i++) {
			Layer r = sibling0.getLayer(i);
			// Layers missing past the end are appended with the type of the source layer, so any
			// gaps before z also take that type.
			int z = i + offset;
			// create the target layer if it doesn't exist
			while (siblings.size() <= z)
				siblings.insertLayer(r.getType(), siblings.size());
			Layer m = siblings.getLayer(z);
			if (matchYorder) {
				ListCell c = r.getList().firstCell();
				while (c != null) {
					m.add((Record) c.getItem());
					c = c.next();
				}
			} else {
				// prepend the nodes, keeping their order
				ItemList b = m.getList();
				// Walking from the last node, each node is appended and its cell is then moved to
				// the front. The nodes end up ahead of the existing ones in their original order.
				// This relies on add appending to the list returned by getList.
				ListCell c = r.getList().lastCell();
				while (c != null) {
					m.add((Record) c.getItem());
					ListCell p = b.lastCell();
					b.removeCell(p);
					b.addFirstCell(p);
					c = c.previous();
				}
			}
		}
	}

}
