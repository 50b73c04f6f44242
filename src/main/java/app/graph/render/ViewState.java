/*
 * Mutable holder of a view's transform, owning interaction mode, fit-to-page flag and locked flag,
 * with plain getters and setters and no checks. The transform is kept by reference, so later
 * changes to the passed AffineTransform show through getTransform. Until they are set, the
 * references are null and the flags are false.
 */
package app.graph.render;

import java.awt.geom.AffineTransform;

public class ViewState {
   private InteractionMode owner;
   private AffineTransform transform;
   private boolean fitToPage;
   private boolean locked;

   public AffineTransform getTransform() {
      return this.transform;
   }

   public void setTransform(AffineTransform transform) {
      this.transform = transform;
   }

   public InteractionMode getOwner() {
      return this.owner;
   }

   public void setOwner(InteractionMode owner) {
      this.owner = owner;
   }

   public void setFitToPage(boolean fitToPage) {
      this.fitToPage = fitToPage;
   }

   public boolean isFitToPage() {
      return this.fitToPage;
   }

   public boolean isLocked() {
      return this.locked;
   }

   public void setLocked(boolean locked) {
      this.locked = locked;
   }
}
