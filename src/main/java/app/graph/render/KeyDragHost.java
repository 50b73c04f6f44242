package app.graph.render;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Runs a drag on a component. While the drag runs, a KeyDragEmulator on the component replays the
 * last mouse event when a key changes the modifiers of the mask; the release of the trigger key
 * (none for 0) stops the drag.
 */
public class KeyDragHost extends MouseAdapter {
   final Component component;
   MouseEvent lastPressEvent;
   MouseEvent lastReleaseEvent;
   MouseEvent pendingEvent;
   private final int modifierMask;
   private final int keyCode;
   private boolean active;
   private boolean consumed;
   private boolean modifierDown;
   private KeyDragEmulator emulator;

   public KeyDragHost(Component component, int modifierMask, int keyCode) {
      this.component = component;
      this.modifierMask = modifierMask;
      this.keyCode = keyCode;
      component.addMouseListener(this);
      component.addMouseMotionListener(this);
   }

   static boolean getModifierState(KeyDragHost host) {
      return host.modifierDown;
   }

   static boolean isModifierDown(KeyDragHost host) {
      return host.modifierDown;
   }

   static boolean isConsumed(KeyDragHost host) {
      return host.consumed;
   }

   static int getKeyCode(KeyDragHost host) {
      return host.keyCode;
   }

   static void pending(KeyDragHost host, KeyDragEmulator emulator) {
      host.emulator = emulator;
   }

   public boolean isActive() {
      return this.active;
   }

   public int getModifierMask() {
      return this.modifierMask;
   }

   /**
    * Starts the drag and adds the emulator to the component unless it is there already.
    */
   public void startDrag() {
      this.active = true;
      this.consumed = false;
      if (this.emulator == null) {
         this.emulator = new KeyDragEmulator(this);
         this.component.addKeyListener(this.emulator);
      }
   }

   public void stopDrag() {
      this.active = false;
      this.consumed = true;
   }

   public void mousePressed(MouseEvent event) {
      this.lastPressEvent = event;
      this.record(event);
   }

   public void mouseReleased(MouseEvent event) {
      this.lastReleaseEvent = event;
      this.record(event);
   }

   public void mouseDragged(MouseEvent event) {
      this.pendingEvent = event;
      this.record(event);
   }

   public void mouseMoved(MouseEvent event) {
      this.pendingEvent = event;
      this.record(event);
   }

   private void record(MouseEvent event) {
      this.modifierDown = (event.getModifiers() & this.modifierMask) != 0;
   }
}
