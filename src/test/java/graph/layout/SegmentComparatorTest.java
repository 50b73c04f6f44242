package graph.layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SegmentComparatorTest {

	/** Each row: the type of both intervals, start and end of each, the expected sign. */
	static final int[][] CASES = {
			// type 0: nested first, container or equal after, then by position
			{ 0, 1, 2, 0, 3, -1 }, { 0, 0, 3, 1, 2, 1 }, { 0, 0, 2, 0, 2, 1 }, { 0, 0, 1, 2, 3, -1 },
			{ 0, 0, 2, 1, 3, 1 },
			// type 1 and its mirror type 2
			{ 1, 0, 2, 1, 3, -1 }, { 1, 1, 3, 0, 2, 1 }, { 1, 0, 2, 0, 3, -1 }, { 1, 0, 3, 1, 3, -1 },
			{ 1, 1, 2, 0, 3, -1 }, { 2, 1, 3, 0, 2, -1 }, { 2, 0, 2, 1, 3, 1 }, { 2, 0, 3, 0, 2, -1 },
			{ 2, 1, 3, 0, 3, -1 }, { 2, 0, 3, 1, 2, -1 },
			// type 3: container first, wholly before after; overlaps fall back to start, then end
			{ 3, 0, 3, 1, 2, -1 }, { 3, 1, 2, 0, 3, 1 }, { 3, 0, 1, 2, 3, 1 }, { 3, 2, 3, 0, 1, -1 },
			{ 3, 0, 2, 1, 3, -1 }, { 3, 0, 2, 0, 3, -1 }, { 3, 0, 2, 0, 2, 0 },
			// other types only fall back
			{ 7, 0, 3, 1, 2, -1 }, { 7, 1, 3, 1, 2, 1 } };

	@Test
	void ordersByTypeThenByTheRulesOfTheType() {
		SegmentComparator comparator = new SegmentComparator();
		assertEquals(-1, comparator.compare(new Interval((byte) 0, 5, 6), new Interval((byte) 1, 0, 1)));
		assertEquals(1, comparator.compare(new Interval((byte) 3, 0, 1), new Interval((byte) 2, 5, 6)));
		for (int i = 0; i < CASES.length; i++) {
			int[] c = CASES[i];
			assertEquals(c[5], Integer.signum(comparator.compare(new Interval((byte) c[0], c[1], c[2]),
					new Interval((byte) c[0], c[3], c[4]))), "case " + i);
		}
	}

}
