/*
 * Builds a small group tree by name and checks which nodes are top level and which are children of
 * q. It then checks that propagate hands each group's value down to its members, and that exportTo
 * drops the child lists but keeps the values.
 */
package graph.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Column;
import app.reflect.Record;
import graph.reflect.RecordCursor;
import org.junit.jupiter.api.Test;

class GroupMapperTest {

	@Test
	void groupsNodesAndHandsValuesDown() {
		LayoutGraph g = new LayoutGraph();
		// r holds group q and c; q holds a and the marked b; l is marked without a group
		Record r = g.newRecord(), q = g.newRecord(), a = g.newRecord(), b = g.newRecord(),
				c = g.newRecord(), l = g.newRecord(), u = g.newRecord();
		Column refs = new Column(), groupOf = new Column(), marked = new Column(), values = new Column();
		// Each row gives a record, its name, the name of its group (null for none, while "x" names
		// no record) and whether it is marked.
		Object[][] rows = { { r, "r", null, true }, { q, "q", "r", true }, { a, "a", "q", false },
				{ b, "b", "q", true }, { c, "c", "r", false }, { l, "l", null, true },
				{ u, "u", "x", false } };
		for (int i = 0; i < rows.length; i++) {
			refs.set(rows[i][0], rows[i][1]);
			groupOf.set(rows[i][0], rows[i][2]);
			marked.set(rows[i][0], rows[i][3]);
		}
		NodeData start = new NodeData(), ofQ = new NodeData(), ofC = new NodeData(), ofU = new NodeData();
		values.set(q, ofQ);
		values.set(c, ofC);
		values.set(u, ofU);
		GroupMapper m = new GroupMapper(g, values, marked);
		m.group(g, refs, groupOf);
		RecordCursor leaves = m.nodes();
		assertSame(r, leaves.record());
		leaves.next();
		assertSame(l, leaves.record());
		assertEquals(2, leaves.size());
		RecordCursor children = m.childrenOf(q);
		assertSame(a, children.record());
		children.next();
		assertSame(b, children.record());
		assertEquals(0, m.childrenOf(l).size());

		// a and b take q's value, c and u keep their own, and q's own entry stays null; l, which
		// has no value, takes start.
		m.propagate(r, start);
		Column result = GroupMapper.valuesOf(m);
		assertSame(ofQ, result.get(a));
		assertSame(ofQ, result.get(b));
		assertSame(ofC, result.get(c));
		assertSame(ofU, result.get(u));
		assertNull(result.get(q));
		m.propagate(l, start);
		assertSame(start, result.get(l));

		m.exportTo(g);
		try {
			m.childrenOf(q);
			fail();
		} catch (NullPointerException e) {
		}
		assertSame(ofQ, result.get(a));
	}

}
