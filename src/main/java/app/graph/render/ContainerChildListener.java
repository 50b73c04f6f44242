package app.graph.render;

import java.awt.Component;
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
    public void componentAdded(ContainerEvent containerevent)
    {
        Component component = containerevent.getChild();
        tracker.onChildAdded(component);
    }

    /**
     * Tells the tracker that a child component was removed.
     */
    public void componentRemoved(ContainerEvent containerevent)
    {
        Component component = containerevent.getChild();
        tracker.onChildRemoved(component);
    }

    private final ContainerTracker tracker;

    ContainerChildListener(ContainerTracker containertracker)
    {
        tracker = containertracker;
    }
}
