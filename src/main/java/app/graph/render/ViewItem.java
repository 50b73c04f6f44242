package app.graph.render;

/**
 * An item of a view, placed by the location of its top left corner.
 */
public class ViewItem {
   private double x;
   private double y;

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }
}
