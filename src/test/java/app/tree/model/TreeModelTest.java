/*
 * Tests TreeModel, which exposes records nested in Schemas under root r as Swing tree model
 * events; the fields build the tree in the comment above them. handleChange takes a TreeChange of
 * a numeric kind, a record or Group and an old parent, and the listener added in listen() writes
 * each event as kind, path letters and child indices into log, so tests compare event sequences as
 * strings. Tests cover single changes, moves under a comparator, group moves with expanded
 * records, suspended batches, a listener that replays every event onto its own copy, and the
 * fail-fast iterator.
 */
package app.tree.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.reflect.Group;
import app.reflect.Record;
import app.reflect.Schema;

class TreeModelTest
{
   // r { a { a1 { x }, a2 { y }, a3 }, b { b1, b2 } }
   Record r = new Record();
   Schema s0 = new Schema(r);
   Record a = s0.newRecord(), b = s0.newRecord();
   Schema sa = new Schema(a), sb = new Schema(b);
   Record a1 = sa.newRecord(), a2 = sa.newRecord(), a3 = sa.newRecord();
   Record b1 = sb.newRecord(), b2 = sb.newRecord();
   Record x = new Schema(a1).newRecord(), y = new Schema(a2).newRecord();
   /**
    * Gives each record that may appear on an event path its letter in "rab12xy": a1 is '1' and a2
    * is '2'.
    */
   List names = Arrays.asList(r,a,b,a1,a2,x,y);
   TreeModel model = new TreeModel(r);
   List log = new ArrayList();
   
   @BeforeEach
   void listen()
   {
      model.addTreeModelListener(new TreeModelListener()
      {
         public void treeNodesChanged(TreeModelEvent e) { log("chg",e); }
         public void treeNodesInserted(TreeModelEvent e) { log("ins",e); }
         public void treeNodesRemoved(TreeModelEvent e) { log("rem",e); }
         public void treeStructureChanged(TreeModelEvent e) { log("str",e); }
      });
   }
   
   void log(String kind, TreeModelEvent e)
   {
      String path = "";
      for(int i = 0; i < e.getPath().length; i++)
      {
         // Records absent from names (a3, b1, b2 and new ones) give index -1 and charAt throws, so
         // they must never appear on an event path.
         path += "rab12xy".charAt(names.indexOf(e.getPath()[i]));
      }
      log.add(kind + " " + path + " " + Arrays.toString(e.getChildIndices()));
   }
   
   void change(int type, Object record)
   {
      // No old parent is given here; only the group moves pass one.
      model.handleChange(new TreeChange(type,record,null));
   }
   
   @Test
   void changesReachListeners()
   {
      Record z = sb.newRecord();
      change(0,z);
      // The Schema is changed first and the model is told afterwards, in that order throughout
      // these tests.
      sb.remove(z);
      change(1,z);
      sa.remove(a1);
      change(1,a1);
      sa.remove(a2);
      change(1,a2);
      change(2,a3);
      change(4,a3);
      // z goes in and out of b at index 2; a1 leaves a at index 0, and a2 then also leaves at
      // index 0 because a1's removal shifted it there; a3, now alone at index 0, yields a single
      // change event for the last two calls.
      assertEquals(Arrays.asList("ins rb [2]","rem rb [2]","rem ra [0]","rem ra [0]","chg ra [0]"),
         log);
   }
   
   @Test
   void reorderingModelMovesChangedRecord()
   {
      final Map rank = new HashMap();
      rank.put(a1,Integer.valueOf(1));
      rank.put(a2,Integer.valueOf(2));
      model.setComparator(new java.util.Comparator()
      {
         public int compare(Object o1, Object o2)
         {
            return (Integer)rank.getOrDefault(o1,0) - (Integer)rank.getOrDefault(o2,0);
         }
      });
      // setComparator logs nothing, but a's children are expected in rank order a3, a1, a2 (ranks
      // 0, 1, 2); raising a1 to 3 moves it last, from index 1 to index 2.
      rank.put(a1,Integer.valueOf(3));
      change(4,a1);
      // Under a comparator, this kind removes and reinserts a1 at index 2 even though its place
      // does not change.
      change(2,a1);
      assertEquals(Arrays.asList("rem ra [1]","ins ra [2]","rem ra [2]","ins ra [2]"),log);
   }
   
   @Test
   void groupMembersMoveAndExpandedOnesShowTheirChildren()
   {
      model.expand(a1);
      model.expand(x);
      sa.remove(a1);
      sa.remove(a2);
      sb.add(a1);
      sb.add(a2);
      // a1 and a2 each leave a at index 0 and enter b at 2 and 3; since a1 is expanded, its child
      // x is also reported, under the path r, b, a1.
      model.handleChange(new TreeChange(3,new Group(sb,Arrays.asList(new Record[]{a1,a2})),a));
      assertEquals(Arrays.asList("rem ra [0]","rem ra [0]","ins rb [2]","ins rb1 [0]","ins rb [3]"),
         log);
      // x was expanded before the move and is expected to be collapsed after it.
      assertFalse(model.isExpanded(x));
   }
   
   @Test
   void listenerApplyingEachEventKeepsTheModelsTree()
   {
      Copy copy = new Copy();
      model.addTreeModelListener(copy);
      Record z = sb.newRecord();
      change(0,z);
      sb.remove(z);
      change(1,z);
      sa.remove(a2);
      sa.remove(a3);
      sb.add(a2);
      sb.add(a3);
      // a2 and a3 both leave a at index 1, with a1 staying at 0, and enter b at 2 and 3.
      model.handleChange(new TreeChange(8,new Group(sb,Arrays.asList(new Record[]{a2,a3})),a));
      sb.remove(b1);
      sa.add(b1);
      model.handleChange(new TreeChange(3,new Group(sa,Arrays.asList(new Record[]{b1})),b));
      change(2,b1);
      // ranked all alike, the children keep their order until b2 is ranked last
      final Map rank = new HashMap();
      model.setComparator(new java.util.Comparator()
      {
         public int compare(Object o1, Object o2)
         {
            return (Integer)rank.getOrDefault(o1,0) - (Integer)rank.getOrDefault(o2,0);
         }
      });
      rank.put(b2,Integer.valueOf(5));
      // b's children are a2, a3, b2 at this point; ranking b2 last moves it from index 0 to index
      // 2.
      change(2,b2);
      change(10,null);
      sb.remove(a2);
      change(1,a2);
      // The one suspended removal is replayed as a single event, while the two insertions under a
      // and under b that follow are merged into one structure change at r.
      change(11,null);
      change(10,null);
      change(0,sa.newRecord());
      change(0,sb.newRecord());
      change(11,null);
      assertEquals(Arrays.asList("ins rb [2]","rem rb [2]","rem ra [1]","rem ra [1]","ins rb [2]",
         "ins rb [3]","rem rb [0]","ins ra [1]","chg ra [1]","rem rb [0]","ins rb [2]","rem rb [0]","str r []"),log);
      // Only passes if every event above, applied in order, rebuilds the model's children for each
      // record the copy has loaded.
      copy.assertSameTree(r);
   }
   
   /**
    * A listener's own copy of the tree: the children of each record it has loaded, changed only by
    * the events it is sent. A record inserted is not loaded, and events below it are ignored, as a
    * JTree does until it expands the record.
    */
   class Copy implements TreeModelListener
   {
      /**
       * Maps each loaded record to the child list this listener believes it has.
       */
      final Map children = new HashMap();
      
      Copy()
      {
         load(r);
      }
      
      /**
       * Reads the record's children from the model and loads each of them, so the whole subtree
       * gets fresh lists.
       */
      void load(Object node)
      {
         List list = childrenOf(node);
         children.put(node,list);
         for(int i = 0; i < list.size(); i++)
         {
            load(list.get(i));
         }
      }
      
      List childrenOf(Object node)
      {
         List list = new ArrayList();
         for(int i = 0; i < model.getChildCount(node); i++)
         {
            list.add(model.getChild(node,i));
         }
         return list;
      }
      
      List at(TreeModelEvent e)
      {
         return (List)children.get(e.getTreePath().getLastPathComponent());
      }
      
      public void treeNodesInserted(TreeModelEvent e)
      {
         if(at(e) != null)
         {
            // Only the first child and index are applied; every event in these tests carries
            // exactly one.
            at(e).add(e.getChildIndices()[0],e.getChildren()[0]);
            children.remove(e.getChildren()[0]);
         }
      }
      
      public void treeNodesRemoved(TreeModelEvent e)
      {
         if(at(e) != null)
         {
            // Besides updating the copy, checks that the removed child is the one the copy holds
            // at that index.
            assertSame(e.getChildren()[0],at(e).remove(e.getChildIndices()[0]));
         }
      }
      
      public void treeNodesChanged(TreeModelEvent e)
      {
         if(at(e) != null)
         {
            assertSame(e.getChildren()[0],at(e).get(e.getChildIndices()[0]));
         }
      }
      
      public void treeStructureChanged(TreeModelEvent e)
      {
         // The model gives no details for a structure change, so the subtree is read again from
         // the model.
         load(e.getTreePath().getLastPathComponent());
      }
      
      void assertSameTree(Object node)
      {
         // Records not loaded hold no list and are skipped with their subtrees.
         List list = (List)children.get(node);
         if(list != null)
         {
            assertEquals(childrenOf(node),list);
            for(int i = 0; i < list.size(); i++)
            {
               assertSameTree(list.get(i));
            }
         }
      }
   }
   
   @Test
   void suspendedEventsAreReplayedOrMerged()
   {
      change(10,null);
      // Suspended and resumed around a single insertion, which is replayed as the plain event "ins
      // ra1 [0]".
      change(0,x);
      change(11,null);
      change(10,null);
      // A nested suspend: one resume at 915 is not enough, so log still holds only the first
      // event.
      change(10,null);
      change(0,x);
      change(0,y);
      change(11,null);
      assertEquals(Arrays.asList("ins ra1 [0]"),log);
      // The outer resume merges the insertions under a1 and a2 into one structure change at their
      // common ancestor a.
      change(11,null);
      change(10,null);
      change(0,a);
      change(0,b);
      // Insertions under r merge into a structure change at r.
      change(11,null);
      change(10,null);
      for(int i = 0; i < 501; i++)
      {
         change(0,x);
      }
      // The 501 insertions, all under a1, are expected to become a structure change at r instead
      // of at a1.
      change(11,null);
      assertEquals(Arrays.asList("ins ra1 [0]","str ra []","str r []","str r []"),log);
   }
   
   @Test
   void iteratorWalksIntoCollapsedRecordsAndFailsFast()
   {
      // Children come before their parent and r itself is not returned; all records start
      // collapsed and are walked into.
      assertEquals(Arrays.asList(x,a1,y,a2,a3,a,b1,b2,b),walk(model.iterator(r)));
      Record z = sb.newRecord();
      change(0,z);
      // The walk of b includes z, inserted through handleChange just before.
      assertEquals(Arrays.asList(b1,b2,z),walk(model.iterator(b)));
      model.expand(a);
      Iterator it = model.iterator(r);
      assertTrue(it.hasNext());
      // A repeated hasNext does not advance the iterator.
      assertTrue(it.hasNext());
      // Once a is expanded, the walk returns a but skips its subtree.
      assertEquals(Arrays.asList(a,b1,b2,z,b),walk(it));
      try
      {
         it.next();
         fail();
      }
      catch(NoSuchElementException e)
      {
      }
      try
      {
         it.remove();
         fail();
      }
      catch(UnsupportedOperationException e)
      {
      }
      // A record with no children gives an empty walk.
      assertEquals(Arrays.asList(),walk(model.iterator(x)));
      Iterator stale = model.iterator(r);
      change(2,a);
      try
      {
         // A change made after the iterator was created makes its next hasNext throw.
         stale.hasNext();
         fail();
      }
      catch(ConcurrentModificationException e)
      {
      }
   }
   
   List walk(Iterator it)
   {
      List list = new ArrayList();
      while(it.hasNext())
      {
         list.add(it.next());
      }
      return list;
   }
}
