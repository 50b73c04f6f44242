package app.tree.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Record;
import app.reflect.Schema;

/**
 * A Swing tree model over records: the children of a record are the records of the schema
 * nested in it. Every TreeChange it is given goes to its TreeChangeNotifier, which tells the
 * listeners. With a comparator the children are kept sorted, and a changed record may move.
 */
public class TreeModel implements javax.swing.tree.TreeModel, TreeChangeListener
{
   final PathHelper pathHelper;
   /**
    * The children of each record's parent as the listeners know them: taken at each flush, after
    * every change, and less each record whose removal was announced since.
    */
   final Map removed = new HashMap();
   final List listeners = new ArrayList();
   
   private final Record root;
   private final TreeChangeNotifier notifier;
   private final Map recordMap = new HashMap();
   private Comparator order;
   private int modCount;
   
   public TreeModel(Record root)
   {
      this.root = root;
      this.pathHelper = new PathHelper(root);
      this.notifier = new TreeChangeNotifier(this);
      flush();
   }
   
   public void handleChange(TreeChange change)
   {
      modCount++;
      notifier.handleChange(change);
      flush();
   }
   
   /**
    * Iterates the records below root, failing fast once the model changes.
    */
   public Iterator iterator(Record root)
   {
      return new ForwardNodeIterator(this,root);
   }
   
   public void setComparator(Comparator order)
   {
      this.order = order;
      flush();
   }
   
   public void expand(Record record)
   {
      pathHelper.expanded.add(record);
      modCount++;
   }
   
   /**
    * Collapses every record below record, as when record is taken out of the tree; record keeps
    * its own state.
    */
   void collapse(Record record)
   {
      List children = children(record);
      int index = 0;
      while(index < children.size())
      {
         Record child = (Record)children.get(index);
         pathHelper.expanded.remove(child);
         collapse(child);
         index++;
      }
      modCount++;
   }
   
   public boolean isExpanded(Record record)
   {
      return pathHelper.isExpanded(record);
   }
   
   /**
    * Takes the indices and records the listeners know from the tree as it is now.
    */
   void flush()
   {
      removed.clear();
      recordMap.clear();
      recordMap.put(root,root);
      remember(root);
   }
   
   private void remember(Object node)
   {
      List children = children(node);
      int count = children.size();
      int index = 0;
      while(index < count)
      {
         Object child = children.get(index);
         removed.put(child,children);
         recordMap.put(child,child);
         remember(child);
         index++;
      }
   }
   
   private List children(Object node)
   {
      Schema schema = ((Record)node).getChildSchema();
      if(schema == null)
      {
         return Collections.EMPTY_LIST;
      }
      List children = new ArrayList(Arrays.asList(schema.toArray()));
      if(order != null)
      {
         Collections.sort(children,order);
      }
      return children;
   }
   
   public Object getRoot()
   {
      return root;
   }
   
   public Object getChild(Object parent, int index)
   {
      return children(parent).get(index);
   }
   
   public int getChildCount(Object parent)
   {
      return children(parent).size();
   }
   
   public boolean isLeaf(Object node)
   {
      return getChildCount(node) == 0;
   }
   
   public int getIndexOfChild(Object parent, Object child)
   {
      return children(parent).indexOf(child);
   }
   
   public void valueForPathChanged(TreePath path, Object value)
   {
      // Records are not edited through the tree.
   }
   
   public void addTreeModelListener(TreeModelListener l)
   {
      listeners.add(l);
   }
   
   public void removeTreeModelListener(TreeModelListener l)
   {
      listeners.remove(l);
   }
   
   /**
    * The index of record among its parent's children now.
    */
   static int childIndex(TreeModel model, Record record)
   {
      return model.getIndexOfChild(record.getGraph().getOwnerRecord(),record);
   }
   
   static int changedIndex(TreeModel model, Record record)
   {
      return childIndex(model,record);
   }
   
   /**
    * The index record has among its siblings as the listeners know them, or -1; record is then
    * taken out of them, so a removal announced after it counts without it.
    */
   static int removedIndex(TreeModel model, Record record)
   {
      List siblings = (List)model.removed.get(record);
      int index = (siblings == null ? -1 : siblings.indexOf(record));
      if(index >= 0)
      {
         siblings.remove(index);
      }
      return index;
   }
   
   static boolean reordersOnChange(TreeModel model)
   {
      return model.order != null;
   }
   
   static Map recordMap(TreeModel model)
   {
      return model.recordMap;
   }
   
   static int modCount(TreeModel model)
   {
      return model.modCount;
   }
}
