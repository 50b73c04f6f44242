package app.graph.render;

class RepaintTask implements Runnable
{
    /**
     * Updates the owner's target and repaints the owner's component.
     */
    public void run()
    {
        // The target is updated before the repaint, so the repaint draws the updated state.
        RepaintOwner.getTarget(owner).update();
        RepaintOwner.getComponent(owner).repaint();
    }

    private final RepaintOwner owner;

    RepaintTask(RepaintOwner owner)
    {
        this.owner = owner;
    }
}
