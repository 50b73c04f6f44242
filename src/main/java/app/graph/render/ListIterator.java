/*
 * Hands out the list's elements in index order, reading the list live, so elements appended during
 * the walk are still reached.
 */
package app.graph.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a list from first to last.
 */
final class ListIterator implements Iterator {
    private final ArrayList list;
    private int index;

    ListIterator(ArrayList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        // Past the end it throws instead of letting list.get fail.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
