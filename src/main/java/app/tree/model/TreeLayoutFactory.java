/*
 * Creates view graphs and node appearances for a tree view. createGraph lets the base factory
 * build a ViewGraph and then copies into it the columns of a Schema source and, for a ViewGraph
 * source, its edges, nodes and default settings. createLayout pairs copies of the source and
 * target appearances in a DefaultGraphBuilder, choosing the target as root for Schema data and the
 * source otherwise. The constructor installs default appearances that setSourceLayout and
 * setTargetLayout can replace.
 */
package app.tree.model;

import app.graph.AbstractLayoutFactory;
import app.graph.GraphBuilder;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.NodeAppearance;
import app.graph.ViewGraph;
import app.reflect.Column;
import app.reflect.Record;
import app.reflect.Schema;

import java.awt.Color;
import java.util.Iterator;

public class TreeLayoutFactory extends AbstractLayoutFactory
{
   private NodeAppearance sourceLayout;
   private NodeAppearance targetLayout;
   
   private boolean inverted;
   
   public TreeLayoutFactory()
   {
      initDefaults();
   }
   
   public Schema createGraph(Object ds)
   {
      ViewGraph graph = (ViewGraph)super.createGraph(ds);
      copyChildren(graph,ds);
      return graph;
   }
   
   protected void copyChildren(ViewGraph graph, Object ds)
   {
      if(ds instanceof Schema)
      {
         Iterator iter = ((Schema)ds).columns();	
         while(iter.hasNext())
         {
            graph.addColumn((Column)iter.next());
         }
      }
      if(ds instanceof ViewGraph)
      {
         ViewGraph source = (ViewGraph)ds;
         Iterator iter;
         for(iter = source.edges(); iter.hasNext();)
         {
            graph.addEdge((GraphEdge)iter.next());
         }
         for(iter = source.nodes(); iter.hasNext();)
         {
            graph.addNode((GraphNode)iter.next());
         }
         graph.setNodeDefaults(source.getNodeDefaults());
         graph.setEdgeDefaults(source.getEdgeDefaults());
      }
   }
   
   public Record createNodeFor(Schema graph, Object ds)
   {
      NodeAppearance layout = createLayout(ds);
      return ((ViewGraph)graph).createNode(layout);
   }
   
   public NodeAppearance createLayout(Object ds)
   {
      GraphBuilder builder = new DefaultGraphBuilder();
      // Copies of the templates, not the templates, go into the builder; both layouts must be
      // non-null, since copy is called on them.
      NodeAppearance source = getSourceLayout().copy();
      builder.add(source);
      NodeAppearance target = getTargetLayout().copy();
      builder.add(target);
      builder.setRoot((ds instanceof Schema ? target : source));
      // When inverted, the builder itself is returned, cast to NodeAppearance, instead of the
      // result of build.
      return (inverted ? (NodeAppearance)builder : builder.build());
   }
   
   /**
    * The two defaults share size 100 by 60, fill color and shape type and differ only in the
    * closed flag: open for source, closed for target.
    */
   void initDefaults()
   {
      ShapeAppearance source = new ShapeAppearance();
      source.setSize(100.0,60.0);
      source.setFillColor(new Color(0xF8ECC9));
      source.setShapeType((byte)6);
      source.setClosed(false);
      this.sourceLayout = source;
      ShapeAppearance target = new ShapeAppearance();
      target.setSize(100.0,60.0);
      target.setFillColor(new Color(0xF8ECC9));
      target.setShapeType((byte)6);
      target.setClosed(true);
      this.targetLayout = target;
   }
   
   public void setSourceLayout(NodeAppearance layout)
   {
      this.sourceLayout = layout;
   }
   
   public void setTargetLayout(NodeAppearance layout)
   {
      this.targetLayout = layout;
   }
   
   public NodeAppearance getSourceLayout()
   {
      return sourceLayout;
   }
   
   public NodeAppearance getTargetLayout()
   {
      return targetLayout;
   }
   
   public void setInverted(boolean inverted)
   {
      this.inverted = inverted;
   }
   
   public boolean isInverted()
   {
      return inverted;
   }
}
