package graph.layout;

import graph.geom.Margins;
import graph.geom.Size;
import graph.layout.grouping.Hierarchy;
import app.reflect.Column;
import graph.reflect.ItemCursor;
import graph.reflect.ItemList;
import app.reflect.Record;
import graph.reflect.RecordCursor;
import graph.skiplist.ColumnFactory;

/**
 * Packs the children of a node into rows, one per level, with row r for level minLevel + r.
 * costs[r][0] is the width of the row (its widest member). costs[r][1] is the row's height (member
 * heights stacked with a gap of 30). totalWidth sums the row widths with 30 between rows, and
 * maxHeight is the tallest row.
 */
class NodeLayoutInfo {

	private Hierarchy hierarchy;

	private double totalWidth, maxHeight;

	private double[][] costs;

	/**
	 * The lowest level used by the children of the node
	 */
	private int minLevel;

	/**
	 * The highest level used by the children of the node
	 */
	private int maxLevel;

	/**
	 * A list of chains placed in this node
	 */
	private ItemList chains;

	/**
	 * The current node
	 */
	private Record node;

	/**
	 * The number of children of the node
	 */
	private int childCount;

	private final LevelPacker owner;

	public NodeLayoutInfo(LevelPacker owner, Record node,
			Hierarchy hierarchy) {
		this.owner = owner;
		this.node = node;
		this.hierarchy = hierarchy;
		this.childCount = hierarchy.getChildList(node).size();
		this.chains = new ItemList();
	}

	public void addChain(Chain chain) {
		chains.add(chain);
	}

	/**
	 * Group children contribute their own range, so their infos must be laid out before this
	 * node's. With no children, the node has the one row of level 0.
	 */
	private void computeBounds(Column levels, Column infos) {
		// inspect the children in order to determine the level range
		minLevel = Integer.MAX_VALUE;
		maxLevel = 0;
		RecordCursor children = hierarchy.getChildren(node).records();

		while (children.ok()) {
			Record child = children.record();
			if (hierarchy.isGroup(child)) {
				NodeLayoutInfo info = (NodeLayoutInfo) infos.get(child);
				minLevel = Math.min(minLevel, info.minLevel);
				maxLevel = Math.max(maxLevel, info.maxLevel);
			} else {
				int level = levels.getInt(child);
				minLevel = Math.min(minLevel, level);
				maxLevel = Math.max(maxLevel, level);
			}
			children.next();
		}
		minLevel = Math.min(minLevel, maxLevel);
	}

	/**
	 * placeholders here is the placeholder column built in layout, not the chain list. maxHeight and
	 * totalWidth are only ever added to, so they must start at zero. For example, heights 20 and
	 * 40 in one row give 20, then 20 + 40 + 30 = 90.
	 */
	private void computeCosts(Column levels, Column placeholders, Column infos) {
		// determine the size as well as the cost matrix
		costs = new double[owner.levelInfo.getMaxLevel() + 1][2];
		RecordCursor children = hierarchy.getChildren(node).records();
		while (children.ok()) {
			Record child = children.record();
			boolean isPlaceholder = placeholders.getBool(child);
			// chain nodes are placed separately
			if (!isPlaceholder) {
				if (hierarchy.isGroup(child)) {
					NodeLayoutInfo info = (NodeLayoutInfo) infos.get(child);
					// collapse each row, cost is the maximum
					for (int i = 0; i < info.maxLevel + 1 - info.minLevel; i++) {
						// Row i of a group lands on row i + info.minLevel - minLevel. In each of
						// those rows the group counts as one member with its full maxHeight.
						costs[i + info.minLevel - minLevel][0] = Math.max(
								costs[i + info.minLevel - minLevel][0],
								info.costs[i][0]);
						// distance is the sum
						costs[i + info.minLevel - minLevel][1] += info.maxHeight
								+ (costs[i + info.minLevel - minLevel][1] == 0 ? 0 : 30.0);
					}
				} else {
					int level = levels.getInt(child);
					costs[level - minLevel][0] = Math.max(costs[level - minLevel][0], owner.getNodeWidth(child));
					costs[level - minLevel][1] += owner.getNodeHeight(child)
							+ (costs[level - minLevel][1] == 0 ? 0 : 30.0);
				}
			}
			children.next();
		}

		// Row widths are joined by a gap of 30: widths 50 and 70 give 50 + 30 + 70 = 150.
		for (int i = 0; i < maxLevel + 1 - minLevel; i++) {
			maxHeight = Math.max(maxHeight,
					costs[i][1]);
			totalWidth += costs[i][0] + (i == 0 ? 0 : 30.0);
		}
	}

	/**
	 * Marks the nodes of all chains in the given map
	 * 
	 * @param placeholders the map receiving the marks
	 */
	private void markChainNodes(Column placeholders) {
		ItemCursor chainIterator = chains.cursor();
		while (chainIterator.ok()) {
			RecordCursor nodes = ((Chain) chainIterator.current()).getNodes()
					.records();
			while (nodes.ok()) {
				placeholders.setBool(nodes.record(), true);
				nodes.next();
			}
			chainIterator.next();
		}
	}

	/**
	 * Order matters. Chain nodes are marked first so the cost matrix leaves them out, and bounds
	 * come before costs because rows are indexed from minLevel.
	 */
	public void layout(Column levels, Column infos) {
		Column placeholders = ColumnFactory.create();
		markChainNodes(placeholders);

		computeBounds(levels, infos);
		computeCosts(levels, placeholders, infos);

		if (!chains.isEmpty()) {
			ItemCursor chainIterator = chains.cursor();
			while (chainIterator.ok()) {
				Chain chain = (Chain) chainIterator.current();
				// determine the best offset of the chain by probing each row
				int bestOffset = 0;
				Size bestSize = null;
				// Offsets run to one past the last row, so a chain may start in a new row. Probing
				// stops at the first offset that exceeds the cost matrix.
				for (int offset = 0; offset < maxLevel + 2 - minLevel; offset++) {
					Size size = probeChain(chain, offset);
					if (size == null) {
						break;
					}
					// the chain fits into the current bounds
					if (size.height <= maxHeight && size.width <= totalWidth) {
						bestOffset = offset;
						bestSize = size;
						break;
					}
					// otherwise keep the offset with the best height / width ratio
					if (bestSize == null || owner.isBetterRatio(size.height / size.width,
							bestSize.height / bestSize.width)) {
						bestOffset = offset;
						bestSize = size;
					}
				}
				// placeChain writes the chain nodes' levels into levels, which the recompute after
				// the loop reads.
				placeChain(chain, bestOffset, levels);
				chainIterator.next();
			}
			// compute bounds
			computeBounds(levels, infos);
		}

		// apply margins
		Margins margin = owner.getMargins(node);
		// Margins are added once, after the chains, so probing compares against unpadded bounds.
		// The left margin widens the first row and the right margin the last row.
		maxHeight += margin.top + margin.bottom;
		totalWidth += margin.left + margin.right;
		costs[0][0] += margin.left;
		costs[maxLevel - minLevel][0] += margin.right;
	}

	/**
	 * Places the chain with its first row at the given offset from the lowest level
	 * 
	 * @param i the offset of the first row of the chain
	 */
	private void placeChain(Chain chain, int i,
			Column levelMap) {
		// Must match probeChain step for step, since the offset chosen by probing assumes the same
		// arithmetic.
		int len = maxLevel - minLevel;

		// the costs of each row of the chain
		double[][] pRowCosts = chain.getRowCosts();

		for (int ii = 0; ii < pRowCosts.length; ii++) {
			costs[ii + i][1] += pRowCosts[ii][1] + (costs[ii + i][1] == 0 ? 0 : 30.0);
			maxHeight = Math.max(maxHeight, costs[ii + i][1]);

			// adapt the width
			double diff = pRowCosts[ii][0] - costs[i + ii][0];
			if (diff > 0) {
				totalWidth += diff;
				costs[i + ii][0] += diff;
			}

			// Passing the current last row opens a new one: maxLevel grows and a gap of 30 is
			// added to totalWidth.
			if (i + ii > len) {
				totalWidth += 30.0;
				maxLevel++;
				len++;
			}
		}
		Layers pRows = chain.getLayers();

		// assign the levels of the chain's nodes
		for (int ii = 0; ii < pRows.size(); ii++) {
			RecordCursor children = pRows.getLayer(ii).getList().records();
			while (children.ok()) {
				// Chain layer ii goes to level minLevel + i + ii.
				levelMap.setInt(children.record(), minLevel + i + ii);
				children.next();
			}
		}
	}

	/**
	 * Returns the size that results from placing the chain at the given offset WITHOUT actually
	 * placing it
	 * 
	 * @param chain
	 * @return the resulting size, or null if the chain exceeds the cost matrix
	 */
	private Size probeChain(Chain chain, int i) {
		// the costs of each row of the chain
		double[][] pRowCosts = chain.getRowCosts();
		// Works on copies of the bounds and changes no field. Returns null as soon as a chain row
		// would fall past costs.length.
		int len = maxLevel - minLevel;
		double max = maxHeight, w = totalWidth;
		for (int ii = 0; ii < pRowCosts.length; ii++) {
			// out of current dimension
			if (ii + i >= costs.length)
				return null;
			max = Math.max(max, costs[ii + i][1] + pRowCosts[ii][1]
					+ (costs[ii + i][1] == 0 ? 0 : 30.0));
			double diff = pRowCosts[ii][0] - costs[i + ii][0];
			if (diff > 0)
				w += diff;
			// next row
			if (i + ii > len) {
				w += 30.0;
				len++;
			}
		}
		return new Size(w, max);
	}

}
