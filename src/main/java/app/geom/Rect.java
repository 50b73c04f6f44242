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

   public Vec2 getCenter() {
      return new Vec2(x + width / 2, y + height / 2);
   }

   /**
    * With border true, points on the edge count as inside.
    */
   public boolean contains(double px, double py, boolean border) {
      if (border) {
         return px >= x && py >= y && px <= x + width && py <= y + height;
      }
      return px > x && py > y && px < x + width && py < y + height;
   }
}
