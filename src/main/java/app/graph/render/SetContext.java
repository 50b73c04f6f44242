package app.graph.render;

import java.util.Set;

import app.util.ItemFilter;

/**
 * Makes filters from sets of items.
 */
public class SetContext {
   /**
    * A filter passing exactly the members of the set, as the set holds them when asked.
    */
   public ItemFilter createFilter(Set items) {
      return new SetMembershipFilter(this, items);
   }
}
