/*
 * Walks an ArrayList backwards by keeping index one past the next element to return.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a list from last to first.
 */
final class ReversedListIterator implements Iterator {
    private final ArrayList list;
    private int index;

    ReversedListIterator(ArrayList list) {
        this.list = list;
        // Starting at the size makes an empty list report no next element at once.
        index = list.size();
    }

    @Override
    public boolean hasNext() {
        return index > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with three items, index goes from 3 to 2 and the last item is returned.
        return list.get(--index);
    }
}
