/*
 * Timer callback that keeps a drag alive during auto-scrolling. Each tick shifts the view by dx
 * and dy, converted to world units, and then replays the stored mouse event as a synthetic
 * MOUSE_DRAGGED on the canvas. That lets drag handlers see the pointer move over the content that
 * scrolled underneath it. The package-visible pressEvent, dx and dy fields are read on every tick.
 */
package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class DragRepeater implements ActionListener {
   /**
    * Mouse event to replay; while it is null the view still scrolls but no drag event is sent.
    */
   MouseEvent pressEvent;
   /**
    * Offset per tick, divided by three times the zoom before it is added to the view point; for
    * example, dx 12 at zoom 2 moves the view point 2 world units.
    */
   int dx;
   int dy;
   private final AutoScrollController controller;

   DragRepeater(AutoScrollController controller) {
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent event) {
      // Without a view the tick does nothing.
      if (this.controller.view != null) {
         Point2D viewPoint = this.controller.view.getViewPoint2D();
         double zoom = this.controller.view.getZoom();
         this.controller.view.setViewPoint2D(viewPoint.getX() + (double)this.dx / (3.0D * zoom), viewPoint.getY() + (double)this.dy / (3.0D * zoom));
         this.controller.view.updateView();
         MouseEvent lastEvent = this.pressEvent;
         if (lastEvent != null) {
            MouseEvent dragEvent = null;
            if (!AutoScrollController.useLegacyEvents()) {
               try {
                  // A LinkageError switches to the legacy form for this tick and all later ones.
                  dragEvent = new MouseEvent(this.controller.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, event.getWhen(), lastEvent.getModifiers(), lastEvent.getX(), lastEvent.getY(), lastEvent.getClickCount(), lastEvent.isPopupTrigger(), lastEvent.getButton());
               } catch (LinkageError e) {
                  AutoScrollController.setUseLegacyEvents(true);
               }
            }

            // older runtimes lack the constructor taking a button
            if (AutoScrollController.useLegacyEvents()) {
               // Unlike the form above, this one carries a zero timestamp instead of the tick's
               // time.
               dragEvent = new MouseEvent(this.controller.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, 0L, lastEvent.getModifiers(), lastEvent.getX(), lastEvent.getY(), lastEvent.getClickCount(), lastEvent.isPopupTrigger());
            }

            // dispatchEvent delivers the synthetic drag straight to the canvas component's
            // listeners, after the view has already been moved and updated.
            this.controller.view.getCanvasComponent().dispatchEvent(dragEvent);
         }
      }

   }
}
