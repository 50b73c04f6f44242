package app.routing;

import app.geom.Pose;

/**
 * A place a route may go through: a port and the pose at it.
 */
public class Candidate {
    private final Object port;
    private final Pose pose;

    public Candidate(Object port, Pose pose) {
        this.port = port;
        this.pose = pose;
    }

    public Object getPort() {
        return port;
    }

    public Pose getPose() {
        return pose;
    }
}
