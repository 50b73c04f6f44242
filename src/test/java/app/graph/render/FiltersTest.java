/*
 * Tests two filters. The SetContext filter reads the set on each call. A GraphFilterOwner filter
 * hands each value, together with the graph it was made for, to isAccepted.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import app.base.Filter;
import app.util.ItemFilter;

class FiltersTest {
   @Test
   void setFilterAcceptsCurrentMembers() {
      Set items = new HashSet();
      items.add("a");
      ItemFilter filter = new SetContext().createFilter(items);
      assertTrue(filter.accepts("a"));
      assertFalse(filter.accepts("b"));
      // Added after the filter was made, yet accepted below.
      items.add("b");
      assertTrue(filter.accepts("b"));
   }

   @Test
   void graphFilterAsksOwnerAboutItsGraph() {
      final Graph mine = new Graph();
      Filter filter = new GraphFilterOwner() {
         protected boolean isAccepted(Object value, Graph graph) {
            return graph == mine && "a".equals(value);
         }
      }.createFilter(mine);
      assertTrue(filter.accept("a"));
      assertFalse(filter.accept("b"));
   }
}
