/*
 * Base for iterators over a tree model's records that compute each element lazily: hasNext and
 * next run the subclass's advance at most once per element, guarded by needsAdvance, and read the
 * valid flag and currentNode that advance sets. The model's modification count is taken at
 * construction, and any later change makes hasNext and next throw ConcurrentModificationException.
 * Removal is not supported.
 */
package app.tree.model;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect.Edge;
import app.reflect.Record;

abstract class NodeIterator implements Iterator
{
   boolean valid;
   Edge start,cursor,current;
   Record currentNode;
   
   private final int expectedModCount;
   private final TreeModel owner;
   /**
    * True until advance has produced the element next will return; next sets it again so the
    * following call moves on.
    */
   private boolean needsAdvance;
   
   NodeIterator(TreeModel model, Record root)
   {
      this.owner = model;
      start = root.edge();
      cursor = start;
      expectedModCount = TreeModel.modCount(model);
      needsAdvance = true;
      valid = false;
   }
   
   public boolean hasNext()
   {
      checkModCount();
      return prepareNext();
   }
   
   public Object next()
   {
      try
      {
         checkModCount();
         if(prepareNext())
         {
            needsAdvance = true;
            return currentNode;
         }
      }
      catch (NoSuchElementException e)
      {
         throw e;
      }
      throw new NoSuchElementException();
   }
   
   public void remove()
   {
      throw new UnsupportedOperationException();
   }
   
   abstract Edge findFirstEdge(Record root);
   abstract Edge stepEdge(Edge edge);
   abstract void advance();
   
   private boolean prepareNext()
   {
      try
      {
         if(needsAdvance)
         {
            advance();
            needsAdvance = false;
         }
      }
      catch (NoSuchElementException e)
      {
         throw e;
      }
      return valid;
   }
  
   private void checkModCount()
   {
      try
      {
         if(TreeModel.modCount(owner) != expectedModCount)
         {
            throw new ConcurrentModificationException();
         }
      }
      catch(NoSuchElementException e)
      {
         throw e;
      }
   }
}
