/*
 * Tests ChainOrderer, which turns the levels a Layerer writes into Layers, and MergePolicy, which
 * checks its byte constants and merges one Layers into another at an offset set by the policy. The
 * helpers build layers from a spec such as "0 1|2" and write them back in the same form.
 */
package graph.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Column;
import app.reflect.Record;
import graph.layout.layered.Layerer;
import graph.reflect.Link;
import graph.reflect.LinkList;
import graph.reflect.RecordCursor;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class LayeringTest {

	/**
	 * Fresh records outside any graph, for tests that only fill layers.
	 */
	static Record[] nodes(int count) {
		Record[] n = new Record[count];
		for (int i = 0; i < count; i++)
			n[i] = new Record();
		return n;
	}

	static Layers layers(Record[] n, String spec) {
		return layers(n, spec, 5);
	}

	/** Builds layers of types type, type + 1, ... from a spec such as "0 1|2", numbers naming nodes of n. */
	static Layers layers(Record[] n, String spec, int type) {
		Layers ls = new Layers();
		String[] rows = spec.split("\\|");
		for (int i = 0; i < rows.length; i++) {
			// Layer i gets type type + i and index i, so the layers keep the order of the spec.
			Layer l = ls.insertLayer((byte) (type + i), i);
			for (String s : rows[i].split(" "))
				l.add(n[Integer.parseInt(s)]);
		}
		return ls;
	}

	/**
	 * Inverse of layers: each node is written as its index in n, with layers split by "|".
	 */
	static String spec(Layers ls, Record[] n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ls.size(); i++) {
			b.append(i == 0 ? "" : "|");
			for (RecordCursor c = ls.getLayer(i).getList().records(); c.ok(); c.next())
				b.append(Arrays.asList(n).indexOf(c.record())).append(' ');
			// Drops the space after the layer's last index.
			b.setLength(b.length() - 1);
		}
		return b.toString();
	}

	static String types(Layers ls) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ls.size(); i++)
			b.append(i == 0 ? "" : " ").append(ls.getLayer(i).getType());
		return b.toString();
	}

	@Test
	void chainOrdererFillsOneLayerPerLevel() {
		final LayoutGraph g = new LayoutGraph();
		final Record[] n = { g.newRecord(), g.newRecord(), g.newRecord(), g.newRecord() };
		final Link link = new Link();
		final Column[] map = new Column[1];
		// The stub puts nodes 0 and 2 at level 2, node 1 at level 0 and node 3 at level 1, adds
		// one link, and keeps the levels column for the checks below.
		ChainOrderer orderer = new ChainOrderer(new Layerer() {
			public int assignLayers(LayoutGraph graph, Column levels, LinkList links) {
				int[] level = { 2, 0, 2, 1 };
				for (int i = 0; i < n.length; i++)
					levels.setInt(n[i], level[i]);
				links.add(link);
				map[0] = levels;
				return 3;
			}
		});
		Layers ls = new Layers();
		orderer.order(g, ls, null);
		// Layer i holds the nodes of level i and the first layer has type 0; the link the layerer
		// added ends up among the graph's links, and the levels column is empty afterwards.
		assertEquals("1|3|0 2", spec(ls, n));
		assertEquals(0, ls.getLayer(0).getType());
		RecordCursor links = g.links();
		assertEquals(1, links.size());
		assertSame(link, links.record());
		assertNull(map[0].get(n[0]));
		try {
			new ChainOrderer(null);
			fail();
		} catch (IllegalArgumentException e) {
		}
		try {
			orderer.setGraph(null);
			fail();
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	void chainOrdererLayersTheNodesOfGraphWithLinks() {
		LayoutGraph g = new LayoutGraph();
		Record[] n = { g.newRecord(), g.newRecord(), g.newRecord() };
		g.newLink(n[0], n[1]);
		g.newLink(n[1], n[2]);
		Layers ls = new Layers();
		new ChainOrderer(new Layerer() {
			// longest path: the target of a link lies below its source
			public int assignLayers(LayoutGraph graph, Column levels, LinkList links) {
				Record[] records = graph.toArray();
				int depth = 1;
				// One pass per record lets the target of each link end up one level below its
				// deepest source; for the chain 0 -> 1 -> 2 the levels are 0, 1, 2 and the depth
				// is 3.
				for (int pass = 0; pass < records.length; pass++)
					for (int i = 0; i < records.length; i++)
						if (records[i] instanceof app.reflect.Link) {
							app.reflect.Link link = (app.reflect.Link) records[i];
							int level = Math.max(levels.getInt(link.getTarget()), levels.getInt(link.getSourceNode()) + 1);
							levels.setInt(link.getTarget(), level);
							depth = Math.max(depth, level + 1);
						}
				return depth;
			}
		}).order(g, ls, null);
		assertEquals("0|1|2", spec(ls, n));
	}

	@Test
	void mergePolicyAcceptsOnlyItsConstants() {
		// Kept sorted so binarySearch can test membership while every byte value is tried.
		byte[] valid = { 0, 1, 18, 19, 34, 35, 66, 67 };
		for (int b = Byte.MIN_VALUE; b <= Byte.MAX_VALUE; b++) {
			final byte p = (byte) b;
			if (Arrays.binarySearch(valid, p) >= 0)
				assertEquals(p, new MergePolicy(p).getPolicy());
			else
				try {
					new MergePolicy().setPolicy(p);
					fail();
				} catch (IllegalArgumentException e) {
				}
		}
		assertEquals(MergePolicy.TOP, new MergePolicy().getPolicy());
	}

	@Test
	void mergePolicyMergesAtTheOffsetOfEachPolicy() {
		Record[] n = nodes(8);
		byte[] policies = { MergePolicy.NONE, MergePolicy.FIRST, MergePolicy.TOP, MergePolicy.BOTTOM,
				MergePolicy.LEFT, MergePolicy.TOP_ALT, MergePolicy.BOTTOM_ALT, MergePolicy.LEFT_ALT };
		// Existing layers have types 1 to 4 and the merged ones 7 and 8. NONE appends, FIRST
		// prepends, TOP joins layer 0, BOTTOM lines the last merged layer up with the last
		// existing one, and LEFT starts at layer 1; the _ALT forms put the merged nodes first.
		String[] expected = { "0 1|2|3|4|5 6|7", "5 6|7|0 1|2|3|4", "0 1 5 6|2 7|3|4",
				"0 1|2|3 5 6|4 7", "0 1|2 5 6|3 7|4", "5 6 0 1|7 2|3|4", "0 1|2|5 6 3|7 4",
				"0 1|5 6 2|7 3|4" };
		for (int i = 0; i < policies.length; i++) {
			Layers existing = layers(n, "0 1|2|3|4", 1);
			new MergePolicy(policies[i]).merge(null, null, layers(n, "5 6|7", 7), existing);
			assertEquals(expected[i], spec(existing, n), "policy " + policies[i]);
			// layers created on either side take the type of the merged layer
			assertEquals(i == 0 ? "1 2 3 4 7 8" : i == 1 ? "7 8 1 2 3 4" : "1 2 3 4", types(existing));
		}
		Layers existing = layers(n, "0", 1);
		// Three merged layers aligned at the bottom with one existing layer need two new layers
		// above it, and these keep types 7 and 8.
		new MergePolicy(MergePolicy.BOTTOM).merge(null, null, layers(n, "5|6|7", 7), existing);
		assertEquals("5|6|0 7", spec(existing, n));
		assertEquals("7 8 1", types(existing));
	}

}
