/*
 * Orders Interval objects first by their type byte, then by a rule on start and end that depends
 * on the type.
 */
package graph.layout;

import collections.skiplist.ComparatorFactory;
import collections.skiplist.Marker;
import java.util.Comparator;

class SegmentComparator implements Comparator, Marker {

	/**
	 * Orders intervals by their type first, then by their bounds depending on the type
	 */
	public int compare(Object o1, Object o2) {
		Interval s1 = (Interval) o1;
		Interval s2 = (Interval) o2;
		byte type1 = s1.getType();
		byte type2 = s2.getType();
		// type doesn't match, type has the priority
		if (type1 != type2)
			return ComparatorFactory.compare(type1, type2);
		switch (type1) {
		// Type 0: an interval strictly inside the other sorts first, one containing it sorts last,
		// otherwise the one ending before the other starts sorts first.
		case 0:
			if (s1.start > s2.start && s1.end < s2.end)
				return -1;
			if (s1.start <= s2.start && s1.end >= s2.end)
				return 1;
			if (s1.end < s2.start)
				return -1;
			if (s1.end >= s2.start)
				return 1;
			break;
		// Type 1: an interval with both bounds smaller sorts first; when only one bound matches,
		// the other bound decides.
		case 1:
			if (s1.start < s2.start && s1.end < s2.end)
				return -1;
			if (s1.start >= s2.start && s1.end >= s2.end)
				return 1;
			if (s1.start == s2.start)
				return s1.end < s2.end ? -1 : 1;
			if (s1.end == s2.end)
				return s1.start < s2.start ? -1 : 1;
			return s1.start >= s2.start ? -1 : 1;
		// Type 2 mirrors type 1, so larger bounds sort first.
		case 2:
			if (s1.start > s2.start && s1.end > s2.end)
				return -1;
			if (s1.start <= s2.start && s1.end <= s2.end)
				return 1;
			if (s1.start == s2.start)
				return s1.end > s2.end ? -1 : 1;
			if (s1.end == s2.end)
				return s1.start > s2.start ? -1 : 1;
			return s1.start <= s2.start ? -1 : 1;
		// Type 3: an interval containing the other sorts first, and one lying wholly before the
		// other sorts last; overlaps fall through.
		case 3:
			if (s1.start < s2.start && s1.end > s2.end)
				return -1;
			if (s1.start > s2.start && s1.end < s2.end)
				return 1;
			if (s1.end < s2.start)
				return 1;
			if (s2.end < s1.start)
				return -1;
			break;
		}
		// fall back to comparing the start, then the end
		int result = ComparatorFactory.compare(s1.start, s2.start);
		// Equal start and equal end end up returning 0.
		if (result == 0) {
			result = ComparatorFactory.compare(s1.end, s2.end);
			if (result == 0) {
				return -ComparatorFactory.compare(s1.start, s2.start);
			}
			return result;
		}
		return result;
	}

	SegmentComparator() {}

}
