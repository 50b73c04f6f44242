package graph.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Column;
import app.reflect.Record;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class PortOrderingTest {

	@Test
	void sortsInfosByTheBoundOfTheModeWithInvalidOnesLast() {
		EdgeLayoutInfo a = new EdgeLayoutInfo(0, 5), b = new EdgeLayoutInfo(1, 3),
				c = new EdgeLayoutInfo(2, 4), bad = new EdgeLayoutInfo(3, 1);
		Object[][] expected = { { 0, a, b, c }, { 1, b, c, a }, { 3, a, c, b }, { 2, c, b, a } };
		for (int i = 0; i < expected.length; i++) {
			List infos = new ArrayList(Arrays.asList(bad, c, a, b));
			new PortOrdering((byte) 0, 10).sort(infos, (Integer) expected[i][0]);
			assertEquals(Arrays.asList(expected[i][1], expected[i][2], expected[i][3], bad), infos);
		}
		// sides 2 and 3 count the other way: ascending min is then descending max
		List infos = new ArrayList(Arrays.asList(a, b, c));
		new PortOrdering((byte) 2, 10).sort(infos, 0);
		assertEquals(Arrays.asList(a, c, b), infos);
	}

	@Test
	void sortsEdgesByClassThenByTheClassAsMode() {
		// ranges before, ending at, across, at, starting at and after the port: classes 1, 2, 1, 4,
		// 8, 2; class 1 sorts by ascending max, class 2 by descending min
		int[][] ranges = { { -3, -1 }, { -2, 0 }, { -1, 2 }, { 0, 0 }, { 0, 3 }, { 1, 2 } };
		Record[] edges = LayeringTest.nodes(6);
		Column infos = new Column();
		for (int i = 0; i < edges.length; i++) {
			EdgeLayoutInfo info = new EdgeLayoutInfo(ranges[i][0], ranges[i][1]);
			infos.set(edges[i], i % 2 == 0 ? info : new InfoHolder(info));
		}
		List sorted = new ArrayList(Arrays.asList(edges));
		new PortOrdering((byte) 1, 1).sort(sorted, infos);
		assertEquals(Arrays.asList(edges[0], edges[2], edges[5], edges[1], edges[3], edges[4]), sorted);
	}

}
