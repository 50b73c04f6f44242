/*
 * Handle on a rectangle that passes drags on to a target view item.
 */
package app.graph.render;

public final class ConnectorPoint extends RectHandle {
   private ViewItem target;

   public ConnectorPoint(ViewItem target, app.geom.Rect rect, byte position) {
      super(rect, position);
      this.target = target;
   }

   public ViewItem getTarget() {
      return this.target;
   }

   /**
    * Runs the coordinates through the inherited mapX and mapY before moving the target, so the
    * target gets mapped coordinates, not raw ones.
    */
   public void setLocation(double x, double y) {
      this.target.setLocation(this.mapX(x), this.mapY(y));
   }
}
