package app.graph.render;

/**
 * A request to route an item with a given size. It is valid when both sizes are positive.
 */
class RouteRequest {
    private final Object item;
    private final double width;
    private final double height;
    private final RouteState state;

    RouteRequest(Object item, double width, double height, RouteState state) {
        this.item = item;
        this.width = width;
        this.height = height;
        this.state = state;
    }

    Object getItem() {
        return item;
    }

    double getWidth() {
        return width;
    }

    double getHeight() {
        return height;
    }

    RouteState getState() {
        return state;
    }

    boolean isValid() {
        return width > 0 && height > 0;
    }
}
