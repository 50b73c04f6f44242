/*
 * Turns tree change notifications into Swing TreeModelEvents for the owning model's listeners.
 * Each handled change type builds one-child events from a path given by pathHelper and an index
 * from TreeModel; while suspendCount is above zero the events are queued as PendingEvent entries
 * tagged 1 for inserted, 0 for removed and 2 for changed, otherwise they are fired at once. Types
 * 10 and 11 open and close such a batch and may nest; closing the outermost batch replays at most
 * one queued event or reports a single structure change, then flushes the owner. Other types are
 * ignored.
 */
package app.tree.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Group;
import app.reflect.Record;
import app.reflect.RecordCursor;
import app.reflect.Schema;

class TreeChangeNotifier implements TreeChangeListener
{
   /**
    * Events collected while a batch is open; emptied when the outermost batch closes.
    */
   private List pendingEvents;
   /**
    * Depth of open batches; type 10 raises it, and each type 11 must match an earlier 10, since
    * the queue is only drained when the depth returns to zero.
    */
   private int suspendCount;
   
   private final TreeModel owner;
   
   TreeChangeNotifier(TreeModel model)
   {
      this.owner = model;
      this.pendingEvents = new ArrayList();
   }
   
   public void handleChange(TreeChange change)
   {
      switch(change.type())
      {
         // Record inserted: reported with the path pathHelper gives for it and the index
         // TreeModel.childIndex computes.
         case 0:
            {
               Record rec = (Record)change.record();
               Object[] path = owner.pathHelper.getPath(rec);
               int[] indices = new int[1];
               Object[] nodes = new Object[1];
               indices[0] = TreeModel.childIndex(owner,rec);
               nodes[0] = rec;
               TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
               if(suspendCount != 0)
               {
                  pendingEvents.add(new PendingEvent(evt,(byte)1));
               }
               else
               {
                  fireNodesInserted(evt);
               }
            }
            break;
         case 1:
            {
               Record rec = (Record)change.record();
               Object[] path = owner.pathHelper.getPath(rec);
               int[] indices = new int[1];
               Object[] nodes = new Object[1];
               nodes[0] = rec;
               // The removal index is read before the record is taken out of owner.removed.
               indices[0] = TreeModel.removedIndex(owner,rec);
               owner.removed.remove(rec);
               TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
               if(suspendCount != 0)
               {
                  pendingEvents.add(new PendingEvent(evt,(byte)0));
               }
               else
               {
                  fireNodesRemoved(evt);
               }
            }
            break;
         case 3:
         case 8:
            {
               Group group = (Group)change.record();
               
               // Removal events for all members use the path of the change's parent, not of the
               // group.
               Object[] path = owner.pathHelper.getPath(change.parent(),true);
               
               RecordCursor cursor = group.cursor();
               
               // The members are first removed from their old place
               // and then inserted again below the group.
               while(cursor.hasNext())
               {
                  Record rec = cursor.next();
                  // Each member is collapsed before its removal index is looked up and reported.
                  owner.collapse(rec);
                  int[] indices = new int[]{TreeModel.removedIndex(owner,rec)};
                  Object[] nodes = new Object[]{rec};
                  TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
                  if(suspendCount != 0)
                  {
                     pendingEvents.add(new PendingEvent(evt,(byte)0));
                  }
                  else
                  {
                     fireNodesRemoved(evt);
                  }
                  cursor.advance();
               }
               path = owner.pathHelper.getPath(group.root());
               // A fresh cursor is needed because the first loop has run the previous one to its
               // end.
               cursor = group.cursor();
               while(cursor.hasNext())
               {
                  Record rec = cursor.next();
                  int[] indices = new int[]{TreeModel.childIndex(owner,rec)};
                  Object[] nodes = new Object[]{rec};
                  TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
                  if(suspendCount != 0)
                  {
                     pendingEvents.add(new PendingEvent(evt,(byte)1));
                  }
                  else
                  {
                     fireNodesInserted(evt);
                     // Flush only runs on immediate delivery; queued inserts are flushed when the
                     // batch closes.
                     owner.flush();
                  }
                  // An expanded member has its schema's children announced again through
                  // announceChildren below.
                  if(owner.pathHelper.isExpanded(rec))
                  {
                     announceChildren(rec);
                  }
                  cursor.advance();
               }
            }
            break;
         // Type 4 is handled only when the model reorders on change, and then takes the reordering
         // branch of type 2.
         case 4:
            if(!TreeModel.reordersOnChange(owner)) return;
            // falls through to the change handling
         case 2:
            {
               Record rec = (Record)change.record();
               Object[] path = owner.pathHelper.getPath(rec);
               int[] indices = new int[1];
               Object[] nodes = new Object[1];
               // Without reordering the record keeps its place, so a single changed event at its
               // changed index is enough.
               if(!TreeModel.reordersOnChange(owner))
               {
                  indices[0] = TreeModel.changedIndex(owner,rec);
                  nodes[0] = rec;
                  TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
                  if(suspendCount != 0)
                  {
                     pendingEvents.add(new PendingEvent(evt,(byte)2));
                  }
                  else
                  {
                     fireNodesChanged(evt);
                  }
                  return;
               }
               // With reordering the record is collapsed, reported removed at its old index and
               // then reported inserted at the index childIndex now gives, both under the same
               // path.
               owner.collapse(rec);
               indices[0] = TreeModel.removedIndex(owner,rec);
               nodes[0] = rec;
               TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
               if(suspendCount != 0)
               {
                  pendingEvents.add(new PendingEvent(evt,(byte)0));
               }
               else
               {
                  fireNodesRemoved(evt);
               }
               int[] newIndices = new int[1];
               Object[] newNodes = new Object[1];
               newIndices[0] = TreeModel.childIndex(owner,rec);
               newNodes[0] = rec;
               TreeModelEvent newEvt = new TreeModelEvent(this,path,newIndices,newNodes);
               if(suspendCount != 0)
               {
                  pendingEvents.add(new PendingEvent(newEvt,(byte)1));
               }
               else
               {
                  fireNodesInserted(newEvt);
                  owner.flush();
               }
            }
            break;
         case 10:
            suspendCount++;
            break;
         // An inner close only lowers the depth and leaves the queue for the outermost close.
         case 11:
            suspendCount--;
            if(suspendCount != 0)
            {
               return;
            }
            // Two or more queued events are replaced by one structure change instead of being
            // replayed.
            if(pendingEvents.size() > 1)
            {
               // Above 500 queued events the whole tree is reported changed from the root.
               if(pendingEvents.size() > 500)
               {
                  fireStructureChanged(new TreeModelEvent(this,new Object[]{owner.getRoot()}));
               }
               else
               {
                  // Otherwise the schemas of the records ending each event path are combined with
                  // pathHelper.merge; for example paths ending in records of schemas A, then B,
                  // then A give merge(merge(A,B),A). Records without a schema are skipped, and a
                  // path ending in anything but a Record switches to the wildcard schema and stops
                  // the scan.
                  Schema schema = null;
                  int index = 0;
                  int count = pendingEvents.size(); 
                  while(index < count)
                  {
                     Object last = ((PendingEvent)pendingEvents.get(index)).event.getTreePath().getLastPathComponent();
                     if(last instanceof Record)
                     {
                        Schema lastSchema = ((Record)last).getGraph();
                        if(schema == null)
                        {
                           schema = lastSchema;
                        }
                        else if(lastSchema != null)
                        {
                           schema = owner.pathHelper.merge(schema,lastSchema);
                        }
                     }
                     else
                     {
                        schema = owner.pathHelper.wildcardSchema();
                        break;
                     }
                     index++;
                  }
                  // A null schema, such as when no path ended in a record with a schema, falls
                  // back to the root path.
                  if(schema != null)
                  {
                     TreePath treePath = new TreePath(owner.pathHelper.getPath(schema));
                     fireStructureChanged(new TreeModelEvent(this,treePath));
                  }
                  else
                  {
                     fireStructureChanged(new TreeModelEvent(this,new Object[]{owner.getRoot()}));
                  }
               }
            }
            else
            {
               // Zero or one queued event is delivered unchanged through PendingEvent.dispatch
               // with the owner's listeners.
               int count = pendingEvents.size();
               int index = 0;
               while(index < count)
               {
                  PendingEvent pending = (PendingEvent)pendingEvents.get(index);
                  pending.dispatch(owner.listeners);
                  index++;
               }
            }
            // The queue is cleared and the owner flushed in every branch, even when nothing was
            // queued.
            pendingEvents.clear();
            owner.flush();
            break;
         default :
            break;
      }
   }
      
   /**
    * Reports each child of the record's schema as inserted under that schema's path, indexed by
    * TreeModel.changedIndex, queueing instead while a batch is open. Expanded children are visited
    * depth first right after their own event, so a parent's event comes before those of its
    * descendants.
    */
   private void announceChildren(Record record)
   {
      Schema schema = owner.pathHelper.schemaFor(record);
      Object[] path = owner.pathHelper.getPath(schema);
      int[] indices = new int[1];
      Object[] nodes = new Object[1];
      RecordCursor children = schema.childCursor();
      while(children.hasNext())
      {
         Record child = children.next();
         indices[0] = TreeModel.changedIndex(owner,child);
         nodes[0] = child;
         TreeModelEvent evt = new TreeModelEvent(this,path,indices,nodes);
         if(suspendCount != 0)
         {
            pendingEvents.add(new PendingEvent(evt,(byte)1));
         }
         else
         {
            fireNodesInserted(evt);
         }
         if(owner.pathHelper.isExpanded(child))
         {
            announceChildren(child);
         }
         children.advance();
      }
   }
	
   // notification methods
   private void fireNodesInserted(TreeModelEvent e)
   {
      if(owner.listeners == null || owner.listeners.isEmpty())
      {
         return;
      }	
      // Listeners are copied into an array first, so a listener that adds or removes listeners
      // during its callback does not disturb this loop.
      TreeModelListener[] listeners = new TreeModelListener[owner.listeners.size()];
      owner.listeners.toArray(listeners);
      int count = listeners.length;
      int index = 0;
      while(index < count)
      {
         listeners[index].treeNodesInserted(e);
         index++;
      }
   }
   
   /**
    * Same guard and array copy as fireNodesInserted, calling treeNodesChanged.
    */
   private void fireNodesChanged(TreeModelEvent e)
   {
      if(owner.listeners == null || owner.listeners.isEmpty())
      {
         return;
      }	
      TreeModelListener[] listeners = new TreeModelListener[owner.listeners.size()];
      owner.listeners.toArray(listeners);
      int count = listeners.length;
      int index = 0;
      while(index < count)
      {
         listeners[index].treeNodesChanged(e);
         index++;
      }
   }
   
   /**
    * Same guard and array copy, calling treeStructureChanged.
    */
   private void fireStructureChanged(TreeModelEvent e)
   {
      if(owner.listeners == null || owner.listeners.isEmpty())
      {
         return;
      }	
      TreeModelListener[] listeners = new TreeModelListener[owner.listeners.size()];
      owner.listeners.toArray(listeners);
      int count = listeners.length;
      int index = 0;
      while(index < count)
      {
         listeners[index].treeStructureChanged(e);
         index++;
      }
   }
	
   /**
    * Same guard and array copy, calling treeNodesRemoved.
    */
   private void fireNodesRemoved(TreeModelEvent e)
   {
      if(owner.listeners == null || owner.listeners.isEmpty())
      {
         return;
      }	
      TreeModelListener[] listeners = new TreeModelListener[owner.listeners.size()];
      owner.listeners.toArray(listeners);
      int count = listeners.length;
      int index = 0;
      while(index < count)
      {
         listeners[index].treeNodesRemoved(e);
         index++;
      }
   }
}
