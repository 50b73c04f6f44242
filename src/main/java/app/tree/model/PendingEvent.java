/*
 * Pairs a Swing TreeModelEvent with a tag. dispatch sends the event to each listener in the given
 * list, through the method that the tag selects.
 */
package app.tree.model;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * An event held back while notification is suspended, with its tag: 1 insert, 0 removal, 2
 * change.
 */
final class PendingEvent
{
   final TreeModelEvent event;
   private final byte tag;
   
   PendingEvent(TreeModelEvent event, byte tag)
   {
      this.event = event;
      this.tag = tag;
   }
   
   void dispatch(List listeners)
   {
      // Copies the listeners into an array first, so a listener that changes the list during the
      // loop does not disturb this pass.
      TreeModelListener[] all = new TreeModelListener[listeners.size()];
      listeners.toArray(all);
      int index = 0;
      while(index < all.length)
      {
         if(tag == 1)
         {
            all[index].treeNodesInserted(event);
         }
         else if(tag == 0)
         {
            all[index].treeNodesRemoved(event);
         }
         else
         {
            all[index].treeNodesChanged(event);
         }
         index++;
      }
   }
}
