/*
 * Holds a segment's two end points as given; both are final, so they never change after
 * construction.
 */
package app.geom;

public class Segment {
    private final Vec2 start;
    private final Vec2 end;

    public Segment(Vec2 start, Vec2 end) {
        this.start = start;
        this.end = end;
    }

    public Vec2 getStart() {
        return start;
    }

    public Vec2 getEnd() {
        return end;
    }
}
