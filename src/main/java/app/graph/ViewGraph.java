/*
 * Keeps a graph's nodes, edges and roots in three insertion-ordered lists, plus the defaults for
 * new nodes and edges. createNode builds a node bound to this graph and lists it, while addNode
 * only lists a node made elsewhere. Nothing checks for duplicates, so adding a node twice lists it
 * twice.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.reflect.Schema;

/**
 * A graph of nodes and edges with the defaults new ones are drawn with.
 */
public class ViewGraph extends Schema
{
   private final List nodes = new ArrayList();
   private final List edges = new ArrayList();
   private final List roots = new ArrayList();
   private NodeAppearance nodeDefaults;
   private Object edgeDefaults;
   
   public GraphNode createNode(NodeAppearance appearance)
   {
      // The node is tied to this graph at construction and also listed, so it shows up in nodes().
      GraphNode node = new GraphNode(this,appearance);
      nodes.add(node);
      return node;
   }
   
   public void addNode(GraphNode node)
   {
      nodes.add(node);
   }
   
   public void addEdge(GraphEdge edge)
   {
      edges.add(edge);
   }
   
   public void addRoot(GraphNode node)
   {
      // Only the roots list grows, so a root appears in nodes() only if it was also created or
      // added as a node.
      roots.add(node);
   }
   
   public Iterator nodes()
   {
      // Each iterator runs over the live list, so adding while iterating makes it fail.
      return nodes.iterator();
   }
   
   public Iterator edges()
   {
      return edges.iterator();
   }
   
   public Iterator roots()
   {
      return roots.iterator();
   }
   
   public NodeAppearance getNodeDefaults()
   {
      return nodeDefaults;
   }
   
   public void setNodeDefaults(NodeAppearance appearance)
   {
      this.nodeDefaults = appearance;
   }
   
   public Object getEdgeDefaults()
   {
      return edgeDefaults;
   }
   
   public void setEdgeDefaults(Object appearance)
   {
      this.edgeDefaults = appearance;
   }
}
