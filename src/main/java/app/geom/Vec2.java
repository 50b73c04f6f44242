package app.geom;

/**
 * A point or vector used by the routing code.
 */
public class Vec2 extends Anchor {

    public Vec2(double x, double y) {
        super(x, y);
    }

    public static double distance(Vec2 a, Vec2 b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
