package graph.layout;

import app.reflect.Column;
import app.reflect.Record;
import graph.geom.Margins;
import graph.geom.Size;
import graph.layout.grouping.Hierarchy;
import graph.reflect.ItemCursor;
import graph.reflect.ItemList;
import graph.reflect.RecordCursor;
import graph.reflect.ValueProvider;
import graph.skiplist.ColumnFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * Packs the children of each group into rows, one per level, groups before the group that holds
 * them, and places the chains added to a group at the offset that fits best.
 */
public class LevelPacker {

	/**
	 * The layering that gives each node its level
	 */
	final Layers levelInfo;

	private final Hierarchy hierarchy;

	private final ValueProvider sizes;

	private final ValueProvider margins;

	private final Map chains = new HashMap();

	/**
	 * @param sizes maps each node to its {@link Size}
	 * @param margins maps each group to its {@link Margins}
	 */
	public LevelPacker(Layers levelInfo, Hierarchy hierarchy, ValueProvider sizes,
			ValueProvider margins) {
		this.levelInfo = levelInfo;
		this.hierarchy = hierarchy;
		this.sizes = sizes;
		this.margins = margins;
	}

	/**
	 * Adds a chain to be placed among the children of the given group
	 */
	public void addChain(Record group, Chain chain) {
		ItemList list = (ItemList) chains.get(group);
		if (list == null) {
			list = new ItemList();
			chains.put(group, list);
		}
		list.add(chain);
	}

	/**
	 * Lays out the given group and the groups below it
	 * 
	 * @return the level of each node: the index of its layer, or the level its chain was placed at
	 */
	public Column pack(Record group) {
		Column levels = ColumnFactory.create();
		for (int i = 0; i < levelInfo.size(); i++) {
			RecordCursor c = levelInfo.getLayer(i).getList().records();
			while (c.ok()) {
				levels.setInt(c.record(), i);
				c.next();
			}
		}
		layout(group, levels, ColumnFactory.create());
		return levels;
	}

	private void layout(Record group, Column levels, Column infos) {
		RecordCursor children = hierarchy.getChildren(group).records();
		while (children.ok()) {
			if (hierarchy.isGroup(children.record()))
				layout(children.record(), levels, infos);
			children.next();
		}
		NodeLayoutInfo info = new NodeLayoutInfo(this, group, hierarchy);
		ItemList list = (ItemList) chains.get(group);
		if (list != null) {
			ItemCursor c = list.cursor();
			while (c.ok()) {
				info.addChain((Chain) c.current());
				c.next();
			}
		}
		info.layout(levels, infos);
		infos.set(group, info);
	}

	double getNodeWidth(Record node) {
		return ((Size) sizes.get(node)).width;
	}

	double getNodeHeight(Record node) {
		return ((Size) sizes.get(node)).height;
	}

	/**
	 * Returns whether the height / width ratio r1 is closer to a square than r2
	 */
	boolean isBetterRatio(double r1, double r2) {
		return Math.abs(Math.log(r1)) < Math.abs(Math.log(r2));
	}

	Margins getMargins(Record group) {
		return (Margins) margins.get(group);
	}

}
