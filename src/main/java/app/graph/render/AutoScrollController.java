/*
 * Scrolls a view while a drag nears an edge of its canvas component, where the constructor
 * registers this as mouse and motion listener. Each drag computes an offset per axis from the
 * margin band. While either offset is non-zero, a Swing timer with the given delay runs the
 * DragRepeater, which holds the latest event and offsets. Leaving the band or releasing the button
 * stops the timer and clears the stored event.
 */
package app.graph.render;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Scrolls a view while a drag on its canvas component comes within the margin of an edge. The
 * offset is how far the pointer has gone into the margin, negative towards the top or left.
 */
public class AutoScrollController extends MouseAdapter {
   private static boolean legacyEvents;
   Graph2DView view;
   private final int margin;
   private final DragRepeater repeater;
   private final Timer timer;

   public AutoScrollController(Graph2DView view, int margin, int delay) {
      this.view = view;
      this.margin = margin;
      this.repeater = new DragRepeater(this);
      this.timer = new Timer(delay, this.repeater);
      view.getCanvasComponent().addMouseListener(this);
      view.getCanvasComponent().addMouseMotionListener(this);
   }

   static boolean useLegacyEvents() {
      return legacyEvents;
   }

   static void setUseLegacyEvents(boolean legacy) {
      legacyEvents = legacy;
   }

   public void mouseDragged(MouseEvent event) {
      JComponent canvas = this.view.getCanvasComponent();
      int dx = offset(event.getX(), canvas.getWidth());
      int dy = offset(event.getY(), canvas.getHeight());
      if (dx == 0 && dy == 0) {
         this.stop();
      } else {
         this.repeater.pressEvent = event;
         this.repeater.dx = dx;
         this.repeater.dy = dy;
         // The timer starts only if idle; later drags just refresh the repeater's fields.
         if (!this.timer.isRunning()) {
            this.timer.start();
         }
      }
   }

   public void mouseReleased(MouseEvent event) {
      this.stop();
   }

   private void stop() {
      this.timer.stop();
      this.repeater.pressEvent = null;
   }

   /**
    * With margin 20 and size 300: position 5 gives -15, 290 gives 10 (290 - 280), 150 gives 0, and
    * exactly 20 or 280 also give 0.
    */
   private int offset(int position, int size) {
      if (position < this.margin) {
         return position - this.margin;
      } else {
         return position > size - this.margin ? position - (size - this.margin) : 0;
      }
   }
}
