package app.graph.render;

/**
 * A node item of a view, with the accessor that exposes it.
 */
public class ViewNode extends ViewItem {
   private final ViewProvider accessor = new ViewAdapter(this);

   public ViewProvider getAccessor() {
      return this.accessor;
   }
}
