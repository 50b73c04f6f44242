/*
 * Abstract group base holding a set of records, which starts empty, holds one record, or is a set
 * supplied by the caller.
 */
package app.graph.render;

import app.reflect.Record;
import app.reflect.RecordSet;
import app.reflect.Schema;

abstract class SelectionGroup extends GroupBase {

    final RecordSet items;

    SelectionGroup(Schema anchor) {
        super(anchor);
        items = new RecordSet();
    }

    SelectionGroup(Schema anchor, Record node) {
        super(anchor);
        items = new RecordSet(node);
    }

    /**
     * The given set is kept by reference, so addItem and any outside changes act on the same set.
     */
    SelectionGroup(Schema anchor, RecordSet items) {
        super(anchor);
        this.items = items;
    }

    void addItem(Record item) {
        items.add(item);
    }
}
