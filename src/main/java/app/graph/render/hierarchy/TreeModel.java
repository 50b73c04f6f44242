package app.graph.render.hierarchy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.render.Graph;
import app.graph.render.GroupNode;
import app.graph.render.LayerCollector;
import app.reflect.Record;
import app.reflect.Schema;
import app.reflect.RecordCursor;
import app.reflect.RecordSet;

/**
 * The group hierarchy of a graph. A group is a node with a GroupNode realizer and an inner graph;
 * its members are assigned to it and, once it is folded, moved from the graph into the inner
 * graph. Records that belong to no group are the children of the root.
 */
public class TreeModel {
   private final Graph graph;
   private final Record root = new Record();
   private final Map parents = new HashMap();
   private final Map children = new HashMap();
   private final Map innerGraphs = new HashMap();

   public TreeModel(Graph graph) {
      this.graph = graph;
      graph.setModel(this);
   }

   public static TreeModel of(Schema graph) {
      return graph instanceof Graph ? ((Graph)graph).getModel() : null;
   }

   /**
    * The record standing for the given graph: the root for the model's graph, else the group
    * whose inner graph it is, else null.
    */
   public Record getRoot(Schema graph) {
      if (graph == this.graph) {
         return this.root;
      }
      for (Iterator it = this.innerGraphs.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry)it.next();
         if (entry.getValue() == graph) {
            return (Record)entry.getKey();
         }
      }
      return null;
   }

   /**
    * Adds a group node to the graph, with no members.
    */
   public Record createGroup(Graph graph) {
      Record group = graph.createNode();
      graph.setView(group, new GroupNode(graph, group));
      this.children.put(group, new RecordSet());
      this.innerGraphs.put(group, new Graph());
      return group;
   }

   /**
    * The group that holds every given record, or null when they are not all in the same group.
    */
   public Record collect(RecordSet records) {
      Record common = null;
      boolean first = true;
      for (Iterator it = records.iterator(); it.hasNext();) {
         Object parent = this.parents.get(it.next());
         if (first) {
            common = (Record)parent;
            first = false;
         } else if (parent != common) {
            return null;
         }
      }
      return common;
   }

   /**
    * Creates a new group inside the given parent group, or at the top when it is null.
    */
   public Record getGroupFor(Record parent) {
      Record group = this.createGroup(this.graph);
      if (parent != null) {
         this.assign(new RecordSet(group), parent);
      }
      return group;
   }

   /**
    * Makes the records members of the group, taking them out of their former groups.
    */
   public void assign(RecordSet records, Record group) {
      for (Iterator it = records.iterator(); it.hasNext();) {
         Record record = (Record)it.next();
         Object former = this.parents.put(record, group);
         if (former != null) {
            ((RecordSet)this.children.get(former)).remove(record);
         }
         ((RecordSet)this.children.get(group)).add(record);
      }
   }

   /**
    * Groups the records in a new group inside the group that holds them all.
    */
   public void groupItems(RecordSet records) {
      this.assign(records, this.getGroupFor(this.collect(records)));
   }

   /**
    * Folds the group: its members are removed from the graph and put into its inner graph, with
    * their realizers.
    */
   public void remove(Record group) {
      Graph inner = this.getInnerGraph(group);
      for (Iterator it = ((RecordSet)this.children.get(group)).iterator(); it.hasNext();) {
         Record member = (Record)it.next();
         if (this.graph.getNode(member) != null) {
            inner.setView(member, this.graph.getNode(member));
            this.graph.removeNode(member);
         }
      }
   }

   public Graph getInnerGraph(Record group) {
      return (Graph)this.innerGraphs.get(group);
   }

   /**
    * Visits the children of the given record depth first, each before its own children.
    */
   public void visit(Record parent, LayerCollector collector) {
      if (parent == this.root) {
         for (RecordCursor it = this.graph.getNodes(); it.hasNext(); it.advance()) {
            Record record = it.next();
            if (!this.parents.containsKey(record)) {
               collector.visit(record);
               this.visit(record, collector);
            }
         }
      } else if (this.children.containsKey(parent)) {
         for (Iterator it = ((RecordSet)this.children.get(parent)).iterator(); it.hasNext();) {
            Record record = (Record)it.next();
            collector.visit(record);
            this.visit(record, collector);
         }
      }
   }
}
