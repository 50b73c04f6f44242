/*
 * Checks the static current policy. It starts at defaultInstance, whose create gives null.
 * secondInstance gives a new handle on each call, and thirdInstance gives the same one each time.
 * loadClass turns an absent class into NoClassDefFoundError.
 */
package collections.skiplist;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PolicyTest {

  @Test
  void switchesFactoriesThatCreateAsTheirNamesSay() {
    assertSame(Policy.defaultInstance, Policy.getCurrent());
    assertNull(Policy.getCurrent().create());
    try {
      Policy.setCurrent(Policy.secondInstance);
      Handle first = Policy.getCurrent().create();
      assertNotNull(first);
      assertNotSame(first, Policy.getCurrent().create());
      Policy.setCurrent(Policy.thirdInstance);
      assertSame(Policy.getCurrent().create(), Policy.getCurrent().create());
    } finally {
      // The current policy is shared static state, so it is reset here even when an assertion
      // fails.
      Policy.setCurrent(Policy.defaultInstance);
    }
  }

  @Test
  void missingClassBecomesNoClassDefFoundError() {
    try {
      Policy.loadClass("collections.skiplist.Missing");
      fail();
    } catch (NoClassDefFoundError error) {
      assertEquals("collections.skiplist.Missing", error.getMessage());
    }
  }
}
