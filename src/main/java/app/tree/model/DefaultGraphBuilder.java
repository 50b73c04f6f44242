package app.tree.model;

import java.util.ArrayList;
import java.util.List;

import app.graph.GraphBuilder;
import app.graph.NodeAppearance;

/**
 * Collects the parts of a node appearance and their root. It is itself the appearance of its
 * parts; build returns a copy of it.
 */
class DefaultGraphBuilder implements GraphBuilder, NodeAppearance
{
   private final List parts = new ArrayList();
   private NodeAppearance root;
   
   public void add(NodeAppearance part)
   {
      parts.add(part);
   }
   
   public void setRoot(NodeAppearance root)
   {
      this.root = root;
   }
   
   public NodeAppearance getRoot()
   {
      return root;
   }
   
   public NodeAppearance build()
   {
      return copy();
   }
   
   /**
    * Copies every part; the copy of the root is the root of the copy.
    */
   public NodeAppearance copy()
   {
      DefaultGraphBuilder builder = new DefaultGraphBuilder();
      int count = parts.size();
      int index = 0;
      while(index < count)
      {
         NodeAppearance part = (NodeAppearance)parts.get(index);
         NodeAppearance copy = part.copy();
         builder.add(copy);
         if(part == root)
         {
            builder.setRoot(copy);
         }
         index++;
      }
      return builder;
   }
}
