/*
 * Accessor over a ViewNode that exposes its source as a ViewItem. configure and reconfigure always
 * handle the source side and touch the target side only when the accessor is not read-only.
 */
package app.graph.render;

class ViewAdapter extends app.reflect.AbstractAccessor implements ViewProvider {
   private final ViewNode node;

   ViewAdapter(ViewNode node) {
      super(node);
      this.node = node;
   }

   public ViewItem getView() {
      // The cast throws ClassCastException if the source is not a ViewItem.
      return (ViewItem)this.getSource();
   }

   public void configure() {
      this.configureSource();
      if (!this.isReadOnly()) {
         this.configureTarget();
      }

   }

   public void reconfigure() {
      this.resetSource();
      if (!this.isReadOnly()) {
         this.resetTarget();
      }

   }
}
