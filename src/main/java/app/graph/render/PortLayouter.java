package app.graph.render;

import app.layout.LayoutGraph;
import app.layout.LayoutStage;
import app.reflect.Element;
import app.reflect.Lookup;

/**
 * Puts the ends of the laid out edges onto the ports their original edges have in the view graph.
 * The data provider under ELEMENT_KEY maps each layout edge to its original.
 */
class PortLayouter {
    static final Object ELEMENT_KEY = "PortLayouter.ELEMENT_KEY";
    private static Realizer prototype;

    private final LayoutStage core;
    private boolean edgeLabelEnabled;

    PortLayouter(LayoutStage core) {
        this.core = core;
    }

    boolean isEdgeLabelEnabled() {
        return edgeLabelEnabled;
    }

    void setEdgeLabelEnabled(boolean edgeLabelEnabled) {
        this.edgeLabelEnabled = edgeLabelEnabled;
    }

    /**
     * The realizer whose ports the placement copies.
     */
    static Realizer getPrototype() {
        if (prototype == null) {
            prototype = new Realizer();
        }
        return prototype;
    }

    /**
     * An edge end is enabled when the key's provider holds Boolean.TRUE for the edge.
     */
    static boolean isEnabled(Lookup keys, Element edge) {
        return keys != null && Boolean.TRUE.equals(keys.get(edge));
    }

    /**
     * Runs the core layout, if any, then places the edge ends on their ports.
     */
    void doLayout(LayoutGraph graph) {
        LabelPlacer placer = new LabelPlacer(this, null);
        placer.setCore(core);
        if (placer.canLayout(graph)) {
            placer.doLayout(graph);
        }
    }
}
