package app.tree.model;

import app.reflect.Schema;

/**
 * Holds a value and binds it to schemas through its ModelBinder.
 */
public class ModelHolder
{
   private final Object value;
   private final NodeBinder binder;
   
   public ModelHolder(Object value)
   {
      this.value = value;
      this.binder = new ModelBinder(this);
   }
   
   public void bind(Schema schema)
   {
      binder.applyToNode(schema);
   }
   
   static Object getValue(ModelHolder holder)
   {
      return holder.value;
   }
}
