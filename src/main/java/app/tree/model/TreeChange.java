package app.tree.model;

/**
 * One change of a tree: its type code, the record or group it concerns and, for moves, the old
 * parent.
 */
public class TreeChange
{
   private final int type;
   private final Object record;
   private final Object parent;
   
   public TreeChange(int type, Object record, Object parent)
   {
      this.type = type;
      this.record = record;
      this.parent = parent;
   }
   
   public int type()
   {
      return type;
   }
   
   public Object record()
   {
      return record;
   }
   
   public Object parent()
   {
      return parent;
   }
}
