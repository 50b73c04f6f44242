/*
 * Checks that a ModelHolder binds its value to a Schema and, for a ViewGraph, also adds that value
 * as the graph's first root.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.graph.GraphNode;
import app.graph.ViewGraph;
import app.reflect.Schema;

class ModelBinderTest
{
   @Test
   void holderBindsItsValueAndAddsItAsRootOfViewGraph()
   {
      GraphNode value = new GraphNode(null,null);
      ModelHolder holder = new ModelHolder(value);
      Schema schema = new Schema();
      holder.bind(schema);
      assertSame(value,schema.getBinding());
      ViewGraph graph = new ViewGraph();
      holder.bind(graph);
      assertSame(value,graph.getBinding());
      assertSame(value,graph.roots().next());
   }
}
