/*
 * Checks that MemberResolver.packArgs returns its arguments as an Object array in call order, with
 * primitives boxed to their wrappers (long to Long, int to Integer, boolean to Boolean), mixed
 * with references in any position.
 */
package app.reflect;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MemberResolverTest {

  @Test
  void packArgsKeepsArgumentsInOrderBoxed() {
    Object o = new Object();
    // A call with no arguments gives an empty array, not null.
    assertArrayEquals(new Object[0], MemberResolver.packArgs());
    assertArrayEquals(new Object[] {o, Long.valueOf(2), Long.valueOf(3), "x"},
        MemberResolver.packArgs(o, 2L, 3L, "x"));
    assertArrayEquals(new Object[] {Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, Integer.valueOf(4)},
        MemberResolver.packArgs(true, false, true, 4));
    assertArrayEquals(new Object[] {Integer.valueOf(1), Integer.valueOf(2)},
        MemberResolver.packArgs(1, 2));
    assertArrayEquals(new Object[] {o, Integer.valueOf(5), "y"}, MemberResolver.packArgs(o, 5, "y"));
    assertArrayEquals(new Object[] {Long.valueOf(6), o}, MemberResolver.packArgs(6L, o));
  }
}
