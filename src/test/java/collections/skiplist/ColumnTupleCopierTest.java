/*
 * Checks that ColumnTupleCopier.copy creates one target column per source column and writes each
 * value of a record that the Context pairs with a target record, passing the value through the
 * overridden transform first.
 */
package collections.skiplist;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Column;
import app.reflect.Record;
import app.reflect.Schema;
import org.junit.jupiter.api.Test;

class ColumnTupleCopierTest {

  @Test
  void copiesEveryColumnThroughTransformIntoPairedRecords() {
    Schema source = new Schema();
    Column name = source.newColumn();
    Column weight = source.newColumn();
    Record a = source.newRecord();
    Record b = source.newRecord();
    name.set(a, "a");
    weight.set(a, Integer.valueOf(3));
    name.set(b, "b");
    Schema target = new Schema();
    Record copyOfA = target.newRecord();
    Context context = new Context();
    // Only a is paired; b has no record in target.
    context.put(a, copyOfA);

    new ColumnTupleCopier(context) {
      protected Object transform(Record from, Record to, Object value) {
        // Doubles Integer values and passes the rest through, so a's weight of 3 arrives as 6 and
        // its name "a" is unchanged.
        return value instanceof Integer ? Integer.valueOf(((Integer) value).intValue() * 2) : value;
      }
    }.copy(source, target);

    Column[] columns = target.getColumns();
    assertEquals(2, columns.length);
    assertEquals("a", columns[0].get(copyOfA));
    assertEquals(Integer.valueOf(6), columns[1].get(copyOfA));
    // b has no paired record, so the target column holds nothing for it.
    assertNull(columns[0].get(b));
  }
}
