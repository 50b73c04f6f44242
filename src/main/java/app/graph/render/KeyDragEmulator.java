package app.graph.render;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

/**
 * Key listener that replays the host's last mouse event with the current
 * modifiers when the modifier state changes by a key press or release.
 */
class KeyDragEmulator implements KeyListener
{
    /**
     * Re-sends the last drag or move event of the host when the modifier
     * state of the key event differs from the host's.
     */
    private void emulateDrag(KeyEvent event)
    {
        // Runs only when "event modifiers intersect the host mask" differs from the host's
        // recorded modifier state, that is, on a change of the relevant modifiers.
        if(host.isActive() && (event.getModifiers() & host.getModifierMask()) != 0 != KeyDragHost.getModifierState(host))
        {
            if(host.lastPressEvent != null && host.lastReleaseEvent != null)
            {
                // If the release is newer than the press, the release position is replayed as a
                // drag. This is skipped if a pending event at or after the release already exists.
                if(host.lastPressEvent.getWhen() < host.lastReleaseEvent.getWhen())
                {
                    if(host.pendingEvent != null && host.pendingEvent.getWhen() >= host.lastReleaseEvent.getWhen())
                        return;
                    // Adding 1 ms to the timestamp keeps the synthetic event ordered after the
                    // event it copies.
                    host.mouseDragged(new MouseEvent(host.lastReleaseEvent.getComponent(), host.lastReleaseEvent.getID(), host.lastReleaseEvent.getWhen() + 1L, event.getModifiersEx(), host.lastReleaseEvent.getX(), host.lastReleaseEvent.getY(), 0, false));
                    if(!Graph2DView.ALTERNATE_FLOW)
                        return;
                }
                // Otherwise the press position is replayed as a move, unless a pending event is at
                // least as new as the press.
                if(host.pendingEvent == null || host.pendingEvent.getWhen() < host.lastPressEvent.getWhen())
                    host.mouseMoved(new MouseEvent(host.lastPressEvent.getComponent(), host.lastPressEvent.getID(), host.lastPressEvent.getWhen() + 1L, event.getModifiersEx(), host.lastPressEvent.getX(), host.lastPressEvent.getY(), 0, false));
            }
        }
    }

    /**
     * Does nothing.
     */
    public void keyTyped(KeyEvent event)
    {
    }

    public void keyPressed(KeyEvent event)
    {
        emulateDrag(event);
    }

    /**
     * Stops the drag when the trigger key is released and detaches this
     * listener once the host no longer needs it.
     */
    public void keyReleased(KeyEvent event)
    {
        emulateDrag(event);
        if(!KeyDragHost.isConsumed(host))
            if(KeyDragHost.isModifierDown(host))
                if(KeyDragHost.getKeyCode(host) != 0)
                    if(event.getKeyCode() == KeyDragHost.getKeyCode(host))
                        host.stopDrag();
        // Once the modifier is up, the listener detaches itself and clears the host's pending
        // value. It must be added again to react to later keys.
        if(!KeyDragHost.isModifierDown(host))
        {
            host.component.removeKeyListener(this);
            KeyDragHost.pending(host, null);
        }
    }

    private final KeyDragHost host;

    KeyDragEmulator(KeyDragHost host)
    {
        this.host = host;
    }
}
