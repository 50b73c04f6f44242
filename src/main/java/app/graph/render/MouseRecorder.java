/*
 * Each press, release, click, move or drag overwrites lastEvent, so only the latest is kept; which
 * kinds arrive depends on how the recorder is registered.
 */
package app.graph.render;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Keeps the last mouse event it is given.
 */
class MouseRecorder extends MouseAdapter {
   /**
    * Null until the first event arrives.
    */
   MouseEvent lastEvent;

   public void mousePressed(MouseEvent event) {
      this.lastEvent = event;
   }

   public void mouseReleased(MouseEvent event) {
      this.lastEvent = event;
   }

   public void mouseClicked(MouseEvent event) {
      this.lastEvent = event;
   }

   public void mouseMoved(MouseEvent event) {
      this.lastEvent = event;
   }

   public void mouseDragged(MouseEvent event) {
      this.lastEvent = event;
   }
}
