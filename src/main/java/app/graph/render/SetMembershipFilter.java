/*
 * Filter that accepts exactly the items contained in a set given at construction.
 */
package app.graph.render;

import java.util.Set;

import app.util.ItemFilter;

class SetMembershipFilter implements ItemFilter {

    private final Set members;
    private final SetContext owner;

    SetMembershipFilter(SetContext owner, Set items) {
        this.owner = owner;
        // The set is held by reference, so later changes to it change what the filter accepts.
        members = items;
    }

    @Override
    public boolean accepts(Object item) {
        return members.contains(item);
    }
}
