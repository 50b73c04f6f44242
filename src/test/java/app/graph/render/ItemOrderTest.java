/*
 * Checks the order in which links come out of a graph's worklist and records come out of a layer
 * provider's iterators. Each test stores a node's layer in the shared layers map, and the
 * anonymous provider reads it back for every record. A helper copies any iterator into a list so
 * that whole orders can be compared.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;

import I.reflect.Link;
import I.reflect.Worklist;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;
import app.reflect.RecordSet;

class ItemOrderTest {
   final Graph graph = new Graph();
   final Map layers = new HashMap();
   final LayerProvider provider = new LayerProvider() {
      public int getLayer(Graph g, Record record) {
         // A record missing from layers gives null, and unboxing it throws NullPointerException,
         // so nodes are made through node(int) or given a layer by hand.
         return ((Integer) layers.get(record)).intValue();
      }

      public int getLayer(Graph g, app.reflect.Link link) {
         return 0;
      }
   };

   Record node(int layer) {
      Record r = graph.createNode();
      layers.put(r, layer);
      return r;
   }

   static ArrayList list(Iterator it) {
      ArrayList result = new ArrayList();
      while (it.hasNext()) {
         result.add(it.next());
      }
      return result;
   }

   @Test
   void tasksWalkTheWorklist() {
      Worklist work = graph.worklist();
      Link a = new Link(), b = new Link(), c = new Link();
      work.add(a);
      Iterator forward = graph.iterateLinks(0, false);
      work.add(b);
      work.add(c);
      // An iterator made after a was added yields only the later links b and c, and b is no longer
      // open once walked.
      assertEquals(Arrays.asList(b, c), list(forward));
      assertFalse(work.isOpen(b));
      work.add(a);
      work.add(b);
      Iterator reversed = graph.iterateLinks(0, true);
      assertEquals(Arrays.asList(a, b), list(reversed));
      assertTrue(work.isOpen(a) && work.isOpen(b));
   }

   @Test
   void itemsComeByLayerInInputOrder() {
      Record a = node(2), b = node(0), c = node(2), d = node(12);
      // Layers 0, 2, 2 and 12 give b, a, c, d; records sharing a layer keep their creation order,
      // and the descending iterator reverses both.
      assertEquals(Arrays.asList(b, a, c, d), list(provider.iterator(graph, 0x01)));
      assertEquals(Arrays.asList(d, c, a, b), list(provider.descendingIterator(graph, 0x02)));
      // Flag 0x03 lists each layer's records twice in a row: b,b then a,c,a,c then d,d; flag 0x80
      // yields nothing.
      assertEquals(Arrays.asList(b, b, a, c, a, c, d, d), list(provider.iterator(graph, 0x03)));
      assertTrue(list(provider.iterator(graph, 0x80)).isEmpty());
      // A layer of -1 should make building the iterator throw ArrayIndexOutOfBoundsException,
      // before any next call.
      layers.put(d, -1);
      try {
         provider.iterator(graph, 0x01);
         fail();
      } catch (ArrayIndexOutOfBoundsException e) {
      }
   }

   @Test
   void treeModelGivesRecordsAndTreeIteratorWalksFoldedGroups() {
      TreeModel model = new TreeModel(graph);
      Record a = node(1), b = node(0), c = node(0);
      model.groupItems(new RecordSet(a));
      Record g = model.collect(new RecordSet(a));
      // The group gets layer 1 and is expected ahead of a, the record it holds.
      layers.put(g, 1);
      assertEquals(Arrays.asList(b, c, g, a), list(provider.iterator(graph, 0x01)));
      model.remove(g);
      // After remove(g), flag 0x04 still lists g before a, while flag 0x02 lists b, c and g but
      // not a.
      assertEquals(Arrays.asList(b, c, g, a), list(provider.iterator(graph, 0x04)));
      assertEquals(Arrays.asList(a, g, c, b), list(provider.descendingIterator(graph, 0x04)));
      assertEquals(Arrays.asList(b, c, g), list(provider.iterator(graph, 0x02)));
   }
}
