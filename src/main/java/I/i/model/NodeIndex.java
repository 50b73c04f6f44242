package I.i.model;

import app.reflect.Record;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hierarchy of a graph's records: each record's parent, the fixed records, and for a record
 * or link the records linked to it, in order.
 */
public class NodeIndex {
    private final Map parents = new HashMap();
    private final Set fixed = new HashSet();
    private final Map linked = new HashMap();

    public Record parentOf(Record child) {
        return (Record) parents.get(child);
    }

    /** Makes parent the parent of child. */
    public void relink(Record child, Record parent) {
        parents.put(child, parent);
    }

    public void fix(Record record) {
        fixed.add(record);
    }

    public boolean isFixed(Record record) {
        return fixed.contains(record);
    }

    public void unfix(Record record) {
        fixed.remove(record);
    }

    /** Appends record to the records linked to owner. */
    public void link(Record owner, Record record) {
        List list = (List) linked.get(owner);
        if (list == null) {
            list = new ArrayList();
            linked.put(owner, list);
        }
        list.add(record);
    }

    public boolean isLinked(Record record) {
        return hasLinks(record);
    }

    public void unlink(Record record) {
        linked.remove(record);
    }

    public boolean hasLinks(Record owner) {
        return linked.containsKey(owner);
    }

    public Record firstLinked(Record owner) {
        List list = (List) linked.get(owner);
        return list == null ? null : (Record) list.get(0);
    }

    public Record lastLinked(Record owner) {
        List list = (List) linked.get(owner);
        return list == null ? null : (Record) list.get(list.size() - 1);
    }
}
