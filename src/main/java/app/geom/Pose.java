package app.geom;

import java.util.ArrayList;
import java.util.List;

/**
 * A route in progress: its origin and the points added after it. The current point is the last
 * one.
 */
public class Pose {
    private final List points = new ArrayList();

    public Pose(Vec2 origin) {
        points.add(origin);
    }

    public Vec2 getOrigin() {
        return (Vec2) points.get(0);
    }

    public Vec2 getPoint() {
        return (Vec2) points.get(points.size() - 1);
    }

    public void add(Vec2 point) {
        points.add(point);
    }

    /**
     * Sum of the distances between consecutive points.
     */
    public double getLength() {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += Vec2.distance((Vec2) points.get(i - 1), (Vec2) points.get(i));
        }
        return length;
    }
}
