/*
 * Decides whether drags and drops are accepted and supplies the objects that handle them, each
 * from the AWT drop-target event.
 */
package app.graph.render;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropPolicy {
   boolean acceptsDrag(DropTargetDragEvent event);

   boolean canDrop(DropTargetDropEvent event);

   boolean canDragOver(DropTargetDragEvent event);

   Object getDragListener(DropTargetDragEvent event);

   Object getDropListener(DropTargetDropEvent event);
}
