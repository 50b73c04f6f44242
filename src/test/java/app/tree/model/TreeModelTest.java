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
   // r { a { a1 { x }, a2 { y } }, b }
   Record r = new Record();
   Schema s0 = new Schema(r);
   Record a = s0.newRecord(), b = s0.newRecord();
   Schema sa = new Schema(a);
   Record a1 = sa.newRecord(), a2 = sa.newRecord();
   Record x = new Schema(a1).newRecord(), y = new Schema(a2).newRecord();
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
         path += "rab12xy".charAt(names.indexOf(e.getPath()[i]));
      }
      log.add(kind + " " + path + " " + Arrays.toString(e.getChildIndices()));
   }
   
   void change(int type, Object record)
   {
      model.handleChange(new TreeChange(type,record,null));
   }
   
   @Test
   void changesReachListeners()
   {
      change(0,s0.newRecord());
      change(1,a2);
      change(1,a2);
      change(2,a1);
      change(4,a1);
      assertEquals(Arrays.asList("ins r [2]","rem ra [1]","rem ra [-1]","chg ra [0]"),log);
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
      rank.put(a1,Integer.valueOf(3));
      change(4,a1);
      change(2,a1);
      assertEquals(Arrays.asList("rem ra [0]","ins ra [1]","rem ra [1]","ins ra [1]"),log);
   }
   
   @Test
   void groupMembersMoveAndExpandedOnesShowTheirChildren()
   {
      model.expand(a);
      model.expand(a1);
      model.handleChange(new TreeChange(3,new Group(s0,Arrays.asList(new Record[]{a,b})),b));
      assertEquals(Arrays.asList("rem rb [0]","rem rb [1]","ins r [0]","ins ra [0]","ins ra [1]",
         "ins r [1]"),log);
      assertFalse(model.isExpanded(a1));
   }
   
   @Test
   void suspendedEventsAreReplayedOrMerged()
   {
      change(10,null);
      change(0,x);
      change(11,null);
      change(10,null);
      change(10,null);
      change(0,x);
      change(0,y);
      change(11,null);
      assertEquals(Arrays.asList("ins ra1 [0]"),log);
      change(11,null);
      change(10,null);
      change(0,a);
      change(0,b);
      change(11,null);
      change(10,null);
      for(int i = 0; i < 501; i++)
      {
         change(0,x);
      }
      change(11,null);
      assertEquals(Arrays.asList("ins ra1 [0]","str ra []","str r []","str r []"),log);
   }
   
   @Test
   void iteratorWalksIntoCollapsedRecordsAndFailsFast()
   {
      assertEquals(Arrays.asList(x,a1,y,a2,a,b),walk(model.iterator(r)));
      model.expand(a);
      Iterator it = model.iterator(r);
      assertTrue(it.hasNext());
      assertTrue(it.hasNext());
      assertEquals(Arrays.asList(a,b),walk(it));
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
      assertEquals(Arrays.asList(),walk(model.iterator(x)));
      Iterator stale = model.iterator(r);
      change(2,a);
      try
      {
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
