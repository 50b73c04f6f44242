package app.routing;

import app.geom.Pose;

/**
 * What a router is asked for candidates about: the port reached, the router, the pose and the
 * path so far.
 */
public class RouteQuery {
    private Object port;
    private Object router;
    private Pose pose;
    private Object path;

    public Object getPort() {
        return port;
    }

    public void setPort(Object port) {
        this.port = port;
    }

    public void setRouter(Object router) {
        this.router = router;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public void setPath(Object path) {
        this.path = path;
    }
}
