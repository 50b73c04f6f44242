package app.graph.render;

import java.util.ArrayList;

import app.reflect.Record;

/**
 * Visitor that collects the records a tree model visits, in visiting order.
 */
public final class LayerCollector {
   private final ArrayList items;

   LayerCollector(ItemIteratorFactory factory, ArrayList items) {
      this.items = items;
   }

   public void visit(Record record) {
      this.items.add(record);
   }
}
