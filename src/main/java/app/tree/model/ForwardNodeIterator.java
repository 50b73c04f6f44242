/*
 * Walks a tree model's records forward along their edges, with advance called lazily by the
 * NodeIterator base. While current holds an edge, advance first replaces an edge whose record has
 * children but is not expanded with the edge findFirstEdge reaches below it. It then publishes the
 * record mapped from that edge, moves cursor to the edge tree's next edge and steps current on
 * with next. When current is null, cursor supplies the next edge, and iteration ends once cursor
 * is back at the start edge.
 */
package app.tree.model;

import app.reflect.Edge;
import app.reflect.Record;

final class ForwardNodeIterator extends NodeIterator
{
   private final TreeModel owner;
   
   ForwardNodeIterator(TreeModel model, Record root)
   {
      super(model,root);
      this.owner = model;
      current = findFirstEdge(root);
   }
   
   /**
    * Returns null when root has no children; a child with no mapped record counts as not expanded,
    * so the descent continues into it.
    */
   Edge findFirstEdge(Record root)
   {
      Record record = (Record)TreeModel.recordMap(owner).get(root);
      Edge edge = null;
      if(root.childCount() > 0)
      {
         edge = root.firstChildEdge();
         Record child = edge.edge();
         Record node = (Record)TreeModel.recordMap(owner).get(child);
         // descend while the child has children and is not expanded
         while(child.childCount() > 0 && (node == null || !owner.isExpanded(node)))
         {
            edge = child.firstChildEdge();
            child = edge.edge();
            node = (Record)TreeModel.recordMap(owner).get(child);
         }
      }
      return edge;
   }
   
   Edge stepEdge(Edge edge)
   {
      return edge.next();
   }
   
   void advance()
   {
      if(current == null)
      {
         // Cursor back at the start edge means the walk is over; valid goes false so hasNext
         // reports false.
         if(cursor == start)
         {
            currentNode = null;
            valid = false;
            return;
         }
         current = cursor;
         Record record = current.edge();
         currentNode = (Record)TreeModel.recordMap(owner).get(record);
         valid = true;
         cursor = current.tree().nextEdge();
         current = stepEdge(current);
      }
      else
      {
         Record record = current.edge();
         if(record.childCount() > 0)
         {
            Record node = (Record)TreeModel.recordMap(owner).get(record);
            if(!owner.isExpanded(node))
            {
               current = findFirstEdge(record);
            }
         }
         record = current.edge();
         currentNode = (Record)TreeModel.recordMap(owner).get(record);
         valid = true;
         cursor = current.tree().nextEdge();
         current = stepEdge(current);
      }		
   }
}
