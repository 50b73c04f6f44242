package app.layout;

/**
 * A step of a layout. A stage may wrap a core stage, which runs first when the stage prepares a
 * graph.
 */
public abstract class LayoutStage {
    private LayoutStage core;

    public abstract boolean canLayout(LayoutGraph graph);

    public abstract void doLayout(LayoutGraph graph);

    public void setCore(LayoutStage core) {
        this.core = core;
    }

    /**
     * Without a core every graph is accepted, else the core decides.
     */
    protected boolean isApplicable(LayoutGraph graph) {
        return core == null || core.canLayout(graph);
    }

    /**
     * Runs the core, if any, on the graph.
     */
    protected void prepare(LayoutGraph graph) {
        if (core != null) {
            core.doLayout(graph);
        }
    }
}
