/*
 * Demonstrates two uses of the library. It fills a skip list with keys, looks nodes up with floor
 * and removes one. It then gives a ColumnTupleCopier a context that pairs a record of one schema
 * with a record of another, copies from the source schema to the target, and prints the copy's
 * values.
 */
import app.reflect.Column;
import app.reflect.Record;
import app.reflect.Schema;
import collections.skiplist.ColumnTupleCopier;
import collections.skiplist.Context;
import collections.skiplist.SkipList;
import collections.skiplist.SkipNode;

/**
 * Shows the library at work: a skip list of keys, and a copy of a record's column values.
 */
public class Example {

  public static void main(String[] args) {
    SkipList list = new SkipList();
    // Unsorted, and 7 and 19 appear twice, so the printout shows how the list orders and keeps
    // repeated keys.
    int[] keys = {42, 7, 19, 7, 88, 19, 3};
    for(int i = 0; i < keys.length; i++) {
      list.add(Integer.valueOf(keys[i]));
    }
    System.out.println("added 42, 7, 19, 7, 88, 19, 3: " + list);
    SkipNode nineteen = list.floor(Integer.valueOf(19));
    System.out.println("floor(19) = " + nineteen.getKey() + ", next = " + list.next(nineteen).getKey());
    // 20 is not a key, so this shows floor on an absent key lying between 19 and 42.
    System.out.println("floor(20) = " + list.floor(Integer.valueOf(20)));
    // The node to remove is found with floor on 88, a key that was added.
    list.removeNode(list.floor(Integer.valueOf(88)));
    System.out.println("removed 88: " + list);

    Schema source = new Schema();
    Column name = source.newColumn();
    Column color = source.newColumn();
    Record node = source.newRecord();
    name.set(node, "start");
    color.set(node, "green");
    Schema target = new Schema();
    Record copy = target.newRecord();
    Context context = new Context();
    // The copier gets this context, which pairs node with copy; the values printed below are read
    // from copy.
    context.put(node, copy);
    new ColumnTupleCopier(context).copy(source, target);
    Column[] copied = target.getColumns();
    // Labels the target's first two columns name and color, the order in which the source columns
    // were made.
    System.out.println("copied record: name = " + copied[0].get(copy) + ", color = " + copied[1].get(copy));
  }
}
