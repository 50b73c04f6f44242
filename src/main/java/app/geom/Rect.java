package app.geom;

/**
 * A rectangle: its top left corner and its size.
 */
public class Rect {
   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public Rect(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double getX() {
      return this.x;
   }

   public double getY() {
      return this.y;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }
}
