package app.graph.render;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

/**
 * Forwards each child added to or removed from the container to the tracker, passing the child
 * component.
 */
public final class ContainerChildListener implements ContainerListener
{
    /**
     * Tells the tracker that a child component was added.
     */
    public void componentAdded(ContainerEvent event)
    {
        tracker.onChildAdded(event.getChild());
    }

    /**
     * Tells the tracker that a child component was removed.
     */
    public void componentRemoved(ContainerEvent event)
    {
        tracker.onChildRemoved(event.getChild());
    }

    private final ContainerTracker tracker;

    ContainerChildListener(ContainerTracker tracker)
    {
        this.tracker = tracker;
    }
}
