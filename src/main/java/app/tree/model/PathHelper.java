package app.tree.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.reflect.Record;
import app.reflect.Schema;

/**
 * Finds tree paths and keeps the expanded records of a TreeModel. A schema stands for the record
 * it is nested in; the root's schema is the wildcard that covers every record.
 */
class PathHelper
{
   private final Record root;
   final Set expanded = new HashSet();
   
   PathHelper(Record root)
   {
      this.root = root;
   }
   
   /**
    * The path to the parent of a record, or to the record a schema is nested in.
    */
   Object[] getPath(Object node)
   {
      return getPath(node,false);
   }
   
   /**
    * With self true, a record's path ends at the record itself.
    */
   Object[] getPath(Object node, boolean self)
   {
      List path = new ArrayList();
      Object item = (node instanceof Record && !self ? ((Record)node).getGraph() : node);
      while(item != null)
      {
         if(item instanceof Schema)
         {
            item = ((Schema)item).getOwnerRecord();
         }
         else
         {
            path.add(0,item);
            item = (item == root ? null : ((Record)item).getGraph());
         }
      }
      return path.toArray();
   }
   
   boolean isExpanded(Record record)
   {
      return expanded.contains(record);
   }
   
   Schema schemaFor(Record record)
   {
      return record.getChildSchema();
   }
   
   /**
    * The innermost schema that holds both, or the wildcard schema.
    */
   Schema merge(Schema a, Schema b)
   {
      Set outer = new HashSet();
      for(Schema schema = a; schema != null; schema = parentOf(schema))
      {
         outer.add(schema);
      }
      for(Schema schema = b; schema != null; schema = parentOf(schema))
      {
         if(outer.contains(schema))
         {
            return schema;
         }
      }
      return wildcardSchema();
   }
   
   Schema wildcardSchema()
   {
      return root.getChildSchema();
   }
   
   private Schema parentOf(Schema schema)
   {
      return (schema.getOwnerRecord() == null ? null : schema.getOwnerRecord().getGraph());
   }
}
