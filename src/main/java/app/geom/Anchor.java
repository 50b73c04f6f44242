package app.geom;

import java.awt.geom.Point2D;

/**
 * A point, such as an offset or a port location.
 */
public class Anchor extends Point2D.Double {
   public Anchor(double x, double y) {
      super(x, y);
   }
}
