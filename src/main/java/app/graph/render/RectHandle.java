package app.graph.render;

import app.geom.Rect;

/**
 * A handle at one position of a rectangle: bit 1 the top side, 2 the bottom, 4 the right, 8 the
 * left; without a bit for an axis, the middle of that axis. mapX and mapY turn a handle location
 * into the top left corner the rectangle then has.
 */
public class RectHandle {
   private final Rect rect;
   private final byte position;

   public RectHandle(Rect rect, byte position) {
      this.rect = rect;
      this.position = position;
   }

   public double mapX(double x) {
      if ((this.position & 8) != 0) {
         return x;
      } else {
         return (this.position & 4) != 0 ? x - this.rect.getWidth() : x - this.rect.getWidth() / 2.0D;
      }
   }

   public double mapY(double y) {
      if ((this.position & 1) != 0) {
         return y;
      } else {
         return (this.position & 2) != 0 ? y - this.rect.getHeight() : y - this.rect.getHeight() / 2.0D;
      }
   }
}
