package app.geom;

/**
 * A point in world coordinates. Two anchors are equal when both coordinates are.
 */
public class Anchor {
    public double x;
    public double y;

    public Anchor(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean equals(Object other) {
        if (!(other instanceof Anchor)) {
            return false;
        }
        Anchor a = (Anchor) other;
        return x == a.x && y == a.y;
    }

    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
