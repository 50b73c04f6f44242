/*
 * Tests TreeLayoutFactory. createGraph copies a source's columns, and for a ViewGraph also its
 * nodes, edges and defaults, sharing them by identity. createNodeFor adds a node to the graph
 * whose appearance is a DefaultGraphBuilder; for a Schema its root shape is closed and is not the
 * factory's target layout itself, while createLayout for a plain string gives an open root.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.ViewGraph;
import app.reflect.Schema;

class TreeLayoutFactoryTest
{
   TreeLayoutFactory factory = new TreeLayoutFactory();
   
   @Test
   void graphCopiesItsSource()
   {
      ViewGraph source = new ViewGraph();
      source.newColumn();
      GraphNode node = source.createNode(null);
      GraphEdge edge = new GraphEdge();
      source.addEdge(edge);
      source.setNodeDefaults(new ShapeAppearance());
      source.setEdgeDefaults("edge");
      // From a ViewGraph the copy is expected to share the same node, edge and defaults objects,
      // not duplicates.
      ViewGraph graph = (ViewGraph)factory.createGraph(source);
      assertArrayEquals(source.getColumns(),graph.getColumns());
      assertSame(node,graph.nodes().next());
      assertSame(edge,graph.edges().next());
      assertSame(source.getNodeDefaults(),graph.getNodeDefaults());
      assertEquals("edge",graph.getEdgeDefaults());
      Schema plain = new Schema();
      plain.newColumn();
      // A plain Schema source gives only its columns; the new graph has no nodes.
      graph = (ViewGraph)factory.createGraph(plain);
      assertArrayEquals(plain.getColumns(),graph.getColumns());
      assertFalse(graph.nodes().hasNext());
   }
   
   @Test
   void nodeLayoutIsRootedAtTargetForSchemaAndSourceOtherwise()
   {
      ViewGraph graph = new ViewGraph();
      GraphNode node = (GraphNode)factory.createNodeFor(graph,new Schema());
      assertSame(node,graph.nodes().next());
      DefaultGraphBuilder layout = (DefaultGraphBuilder)node.getAppearance();
      assertTrue(((ShapeAppearance)layout.getRoot()).isClosed());
      // The closed root is a separate object from the factory's target layout.
      assertNotSame(factory.getTargetLayout(),layout.getRoot());
      layout = (DefaultGraphBuilder)factory.createLayout("text");
      assertFalse(((ShapeAppearance)layout.getRoot()).isClosed());
   }
}
