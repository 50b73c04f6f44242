package app.graph.render;

/**
 * The editing state of one element of a graph. Setting a new state marks the context modified;
 * restoring a saved one does not.
 */
public class GraphContext {
   private final Object element;
   private Object state;
   private boolean modified;

   public GraphContext(Object element) {
      this.element = element;
   }

   public Object getElement() {
      return this.element;
   }

   public Object getState() {
      return this.state;
   }

   public void setState(Object state) {
      this.state = state;
      this.modified = true;
   }

   public void restoreState(Object state) {
      this.state = state;
   }

   public boolean isModified() {
      return this.modified;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }
}
