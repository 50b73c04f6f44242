package graph.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Column;
import app.reflect.Record;
import graph.geom.Margins;
import graph.geom.Size;
import graph.layout.grouping.Hierarchy;
import graph.reflect.ItemList;
import graph.reflect.RecordList;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class LevelPackerTest {

	/**
	 * Group r holds a and b in row 0 (rows 50 wide and 20 + 30 + 40 high), c in row 1 (70 wide, 20
	 * high) and the chain node x; with a group, r also holds group q with e (30 x 40) in row 1.
	 * Returns the level x's one-row chain is placed at.
	 */
	static int chainLevel(double width, double height, double qMargin) {
		Record[] n = LayeringTest.nodes(7);
		final Record r = n[0], q = n[6];
		Layers layers = LayeringTest.layers(n, qMargin < 0 ? "1 2 4|3" : "1 2 4|3 5");
		final Map children = new HashMap();
		children.put(r, list(qMargin < 0 ? new Record[] { n[1], n[2], n[3], n[4] }
				: new Record[] { n[1], n[2], n[3], n[4], q }));
		children.put(q, list(new Record[] { n[5] }));
		Hierarchy h = hierarchy(children);
		Column sizes = new Column(), margins = new Column();
		double[][] wh = { {}, { 50, 20 }, { 50, 40 }, { 70, 20 }, { 10, 10 }, { 30, 40 } };
		for (int i = 1; i < wh.length; i++)
			sizes.set(n[i], new Size(wh[i][0], wh[i][1]));
		margins.set(r, new Margins(5, 5, 5, 5));
		margins.set(q, new Margins(qMargin, 0, qMargin, 0));
		LevelPacker packer = new LevelPacker(layers, h, sizes, margins);
		packer.addChain(r, new Chain(LayeringTest.layers(n, "4"), new double[][] { { width, height } }));
		return packer.pack(r).getInt(n[4]);
	}

	/** The nodes with a child list in children are the groups. */
	static Hierarchy hierarchy(final Map children) {
		return new Hierarchy() {
			public ItemList getChildList(Record node) {
				return getChildren(node);
			}

			public RecordList getChildren(Record node) {
				return (RecordList) children.get(node);
			}

			public boolean isGroup(Record node) {
				return children.containsKey(node);
			}
		};
	}

	static RecordList list(Record[] nodes) {
		RecordList l = new RecordList();
		for (int i = 0; i < nodes.length; i++)
			l.add(nodes[i]);
		return l;
	}

	@Test
	void placesChainsWhereTheyFitOrHaveTheBestRatio() {
		// fits into the 150 x 90 bounds only in row 1
		assertEquals(1, chainLevel(60, 30, -1));
		// fits nowhere: row 0 gives 300 x 220, closer to a square than 280 x 150 in row 1
		assertEquals(0, chainLevel(200, 100, -1));
		// group q makes row 1 20 + 30 + 40 high, and its margins 20 more
		assertEquals(1, chainLevel(60, 30, 0));
		assertEquals(0, chainLevel(60, 30, 10));
	}

	@Test
	void anEmptyGroupTakesOneRowAtLevelZero() {
		Record[] n = LayeringTest.nodes(5);
		Map children = new HashMap();
		children.put(n[0], list(new Record[] { n[2], n[3] }));
		children.put(n[3], list(new Record[0]));
		Column sizes = new Column(), margins = new Column();
		sizes.set(n[2], new Size(50, 20));
		margins.set(n[0], new Margins(0, 0, 0, 0));
		margins.set(n[3], new Margins(0, 40, 0, 40));
		LevelPacker packer = new LevelPacker(LayeringTest.layers(n, "4|2 1"), hierarchy(children), sizes, margins);
		// the empty group's row at level 0 is 80 wide and empty: a 60 x 10 chain fits there
		packer.addChain(n[0], new Chain(LayeringTest.layers(n, "1"), new double[][] { { 60, 10 } }));
		assertEquals(0, packer.pack(n[0]).getInt(n[1]));
	}
}
