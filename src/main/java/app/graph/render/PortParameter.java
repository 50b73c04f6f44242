package app.graph.render;

/**
 * Where a port sits: its offset from the center of its node, made by a port model.
 */
final class PortParameter {
    private final PortModel model;
    final double dx;
    final double dy;

    PortParameter(PortModel model, double dx, double dy) {
        this.model = model;
        this.dx = dx;
        this.dy = dy;
    }

    PortModel getModel() {
        return model;
    }
}
