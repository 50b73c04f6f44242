/*
 * Exercises the panning and zooming controls of a graph view. Covered are scroll actions and their
 * repeat timer, the arrow icons they carry, keyboard navigation in an overview component, and edge
 * auto-scrolling during a drag. A key listener that replays the last mouse event when a watched
 * modifier changes is also checked. Several tests let timers act while the test thread polls with
 * a five-second limit, or flush the event queue through invokeAndWait before asserting.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class NavigationTest {
   /**
    * Direction codes in the order up, right, down, left, as the tooltips checked below show.
    */
   private static final byte[] DIRECTIONS = {1, 4, 2, 8};

   @Test
   void scrollActionsPanByTheStepOverTheZoomInScreenUnits() {
      Graph2DView view = new Graph2DView();
      view.setZoom(2.0D);
      CanvasController controller = new CanvasController(view);
      String[] tips = {"Navigate Up", "Navigate Right", "Navigate Down", "Navigate Left"};
      // With screen units on at zoom 2, each move is 5 world units: the step of 10 divided by the
      // zoom.
      double[][] moves = {{0, -5}, {5, 0}, {0, 5}, {-5, 0}};
      for (int i = 0; i < 4; i++) {
         Action action = controller.getScrollAction(DIRECTIONS[i]);
         assertEquals(tips[i], action.getValue(Action.SHORT_DESCRIPTION));
         view.setViewPoint2D(1, 1);
         action.actionPerformed(null);
         assertEquals(new Point2D.Double(1 + moves[i][0], 1 + moves[i][1]), view.getViewPoint2D());
      }
      controller.setScreenUnits(false);
      view.setViewPoint2D(1, 1);
      controller.getScrollAction((byte) 8).actionPerformed(null);
      // With screen units off, the step of 10 applies unchanged, taking (1,1) to (-9,1).
      assertEquals(new Point2D.Double(-9, 1), view.getViewPoint2D());
      ScrollAction right = (ScrollAction) controller.getScrollAction((byte) 4);
      // The action is the only listener of its own timer, so each tick repeats the pan; the timer
      // waits 300 ms before the first repeat and 30 ms between repeats.
      assertEquals(Arrays.asList(right), Arrays.asList(right.getTimer().getActionListeners()));
      assertEquals(300, right.getTimer().getInitialDelay());
      assertEquals(30, right.getTimer().getDelay());
   }

   @Test
   void holdingAnArrowButtonRepeatsThePanUntilReleased() throws Exception {
      Graph2DView view = new Graph2DView();
      CanvasController controller = new CanvasController(view);
      JButton button = new JButton(controller.getScrollAction((byte) 4));
      // The repeater is expected to start the action's timer on press and stop it on release.
      button.addMouseListener(controller.getScrollRepeater((byte) 4));
      button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
      long end = System.currentTimeMillis() + 5000L;
      // Waits while the timer repeats the pan, giving up after five seconds.
      while (view.getViewPoint2D().getX() < 20 && System.currentTimeMillis() < end) {
         Thread.sleep(10L);
      }
      button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0L, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
      assertTrue(view.getViewPoint2D().getX() >= 20);
      // After the release the right action's timer must no longer run.
      assertFalse(((ScrollAction) controller.getScrollAction((byte) 4)).getTimer().isRunning());
   }

   @Test
   void arrowIconsPointTheirWay() {
      CanvasController controller = new CanvasController(new Graph2DView());
      // dark corners of the triangle's box: top left, top right, bottom left, bottom right
      String[] corners = {"..##", "#.#.", "##..", ".#.#"};
      for (int i = 0; i < 4; i++) {
         Icon icon = (Icon) controller.getScrollAction(DIRECTIONS[i]).getValue(Action.SMALL_ICON);
         assertEquals(16, icon.getIconWidth());
         assertEquals(16, icon.getIconHeight());
         BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
         icon.paintIcon(null, image.getGraphics(), 0, 0);
         String seen = "";
         for (int p = 0; p < 4; p++) {
            // Samples (4,4), (11,4), (4,11) and (11,11) and calls a point dark when its blue
            // channel is below 64; the dark corners sit on the side opposite the arrow's
            // direction, so up reads "..##".
            seen += (image.getRGB(p % 2 == 0 ? 4 : 11, p < 2 ? 4 : 11) & 0xFF) < 64 ? "#" : ".";
         }
         assertEquals(corners[i], seen);
         // The image starts black, so white at (1,1) shows the icon paints its own white
         // background.
         assertEquals(0xFFFFFF, image.getRGB(1, 1) & 0xFFFFFF);
      }
   }

   @Test
   void overviewKeysZoomAndMoveOnlyWhenAllowed() {
      Graph2DView view = new Graph2DView();
      view.getCanvasComponent().setSize(800, 400);
      view.setZoom(2.0D);
      OverviewComponent overview = new OverviewComponent(view);
      KeyListener keys = overview.getKeyListeners()[0];
      // Keyboard navigation stays off until the client property is Boolean.TRUE; this press and
      // the one after the string "true" must leave the view point at (0,0).
      keys.keyPressed(key(overview, 39));
      overview.putClientProperty("Overview.AllowKeyboardNavigation", "true");
      keys.keyPressed(key(overview, 39));
      assertEquals(new Point2D.Double(0, 0), view.getViewPoint2D());
      overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
      // Standard AWT codes for right, down, left and up; each move is 200 across or 100 down, half
      // of the 400 by 200 world area that the 800 by 400 canvas shows at zoom 2.
      int[] codes = {39, 40, 37, 38};
      double[][] points = {{200, 0}, {200, 100}, {0, 100}, {0, 0}};
      for (int i = 0; i < 4; i++) {
         keys.keyPressed(key(overview, codes[i]));
         assertEquals(new Point2D.Double(points[i][0], points[i][1]), view.getViewPoint2D());
      }
      // 107 and 109 are the keypad plus and minus codes: plus takes the zoom from 2 to 2.5 and
      // minus back to 2, with the view point left at (0,0).
      keys.keyPressed(key(overview, 107));
      assertEquals(2.5D, view.getZoom(), 1e-9);
      keys.keyPressed(key(overview, 109));
      assertEquals(2.0D, view.getZoom(), 1e-9);
      assertEquals(new Point2D.Double(0, 0), view.getViewPoint2D());
   }

   private static KeyEvent key(Component source, int code) {
      return new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, 0, code, KeyEvent.CHAR_UNDEFINED);
   }

   @Test
   void autoScrollMovesTheViewAndResendsTheDragNearTheEdge() throws Exception {
      Graph2DView view = new Graph2DView();
      final JComponent canvas = view.getCanvasComponent();
      canvas.setSize(100, 100);
      view.setZoom(2.0D);
      final List drags = new ArrayList();
      canvas.addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseDragged(MouseEvent event) {
            drags.add(event);
         }
      });
      AutoScrollController controller = new AutoScrollController(view, 10, 5);
      // A drag at the center of the 100 by 100 canvas must not scroll; the 50 ms sleep gives any
      // timer time to act.
      canvas.dispatchEvent(drag(canvas, 50, 50));
      Thread.sleep(50L);
      assertEquals(new Point2D.Double(0, 0), view.getViewPoint2D());
      // A drag at (100,5) is on the right edge and near the top, which starts auto-scrolling.
      canvas.dispatchEvent(drag(canvas, 100, 5));
      long end = System.currentTimeMillis() + 5000L;
      while (view.getViewPoint2D().getX() == 0 && System.currentTimeMillis() < end) {
         Thread.sleep(10L);
      }
      // The release is dispatched on the event thread so it cannot run in the middle of a scroll
      // step handled there.
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0L, 0, 100, 5, 1, false, MouseEvent.BUTTON1));
         }
      });
      // The two drags the test dispatched are subtracted; each other logged drag is one resent by
      // the controller, one per scroll step.
      int ticks = drags.size() - 2;
      assertTrue(ticks > 0);
      // each tick moves a third of the offset (10, -5) over the zoom 2
      assertEquals(ticks * 10 / 6.0D, view.getViewPoint2D().getX(), 1e-9);
      assertEquals(ticks * -5 / 6.0D, view.getViewPoint2D().getY(), 1e-9);
      // The resent drag repeats the position of the drag that started the scrolling.
      MouseEvent last = (MouseEvent) drags.get(drags.size() - 1);
      assertEquals(MouseEvent.MOUSE_DRAGGED, last.getID());
      assertEquals(100, last.getX());
      assertEquals(5, last.getY());
   }

   private static MouseEvent drag(Component source, int x, int y) {
      return new MouseEvent(source, MouseEvent.MOUSE_DRAGGED, 0L, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
   }

   @Test
   void keyDragEmulatorReplaysOnModifierChangeAndStopsOnTheTriggerKey() {
      JPanel component = new JPanel();
      final List replays = new ArrayList();
      // Shift is the modifier whose change triggers a replay, and releasing space ends the
      // emulation.
      KeyDragHost host = new KeyDragHost(component, InputEvent.SHIFT_MASK, KeyEvent.VK_SPACE) {
         public void mouseDragged(MouseEvent event) {
            replays.add("drag " + event.getX() + " " + event.getWhen() + " " + event.isShiftDown());
            super.mouseDragged(event);
         }

         public void mouseMoved(MouseEvent event) {
            replays.add("move " + event.getX() + " " + event.getWhen() + " " + event.isShiftDown());
            super.mouseMoved(event);
         }
      };
      host.mousePressed(mouse(component, MouseEvent.MOUSE_PRESSED, 10L, 1));
      host.mouseReleased(mouse(component, MouseEvent.MOUSE_RELEASED, 20L, 2));
      host.startDrag();
      KeyListener emulator = component.getKeyListeners()[0];
      // Pressing control while shift is still down changes no watched modifier, so nothing is
      // replayed.
      emulator.keyPressed(keyEvent(component, KeyEvent.KEY_PRESSED, KeyEvent.VK_CONTROL, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK));
      assertEquals(0, replays.size());
      emulator.keyReleased(keyEvent(component, KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT, 0));
      // The replay copies the last event's position, sets its time one later and takes its
      // modifiers from the key event: x 2, time 21, shift off. Afterwards the key listener is gone
      // but the host stays active.
      assertEquals(Arrays.asList("drag 2 21 false"), replays);
      assertEquals(0, component.getKeyListeners().length);
      assertTrue(host.isActive());

      host.mousePressed(mouse(component, MouseEvent.MOUSE_PRESSED, 30L, 3));
      host.startDrag();
      emulator = component.getKeyListeners()[0];
      // Releasing the trigger key ends the host, yet the listener stays attached.
      emulator.keyReleased(keyEvent(component, KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE, InputEvent.SHIFT_DOWN_MASK));
      assertFalse(host.isActive());
      assertEquals(1, component.getKeyListeners().length);
      host.mousePressed(mouse(component, MouseEvent.MOUSE_PRESSED, 40L, 0));
      host.startDrag();
      // After a press with no modifiers at time 40, pressing shift replays a move at x 0, time 41,
      // with shift on.
      emulator.keyPressed(keyEvent(component, KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT, InputEvent.SHIFT_DOWN_MASK));
      assertEquals(Arrays.asList("drag 2 21 false", "move 0 41 true"), replays);
      // a drag after the release is the pointer's last position: the release is not replayed
      host.mouseReleased(mouse(component, MouseEvent.MOUSE_RELEASED, 50L, 5));
      host.mouseDragged(mouse(component, MouseEvent.MOUSE_DRAGGED, 60L, 8));
      emulator.keyReleased(keyEvent(component, KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT, 0));
      // The third entry is logged by the direct mouseDragged call at time 60; the shift release
      // after it is expected to add nothing.
      assertEquals(Arrays.asList("drag 2 21 false", "move 0 41 true", "drag 8 60 true"), replays);
   }

   private static MouseEvent mouse(Component source, int id, long when, int x) {
      // x also picks the modifiers: 0 gives an event with none, any other value one with shift
      // down.
      return new MouseEvent(source, id, when, x == 0 ? 0 : InputEvent.SHIFT_DOWN_MASK, x, 0, 1, false);
   }

   private static KeyEvent keyEvent(Component source, int id, int code, int modifiers) {
      return new KeyEvent(source, id, 0L, modifiers, code, KeyEvent.CHAR_UNDEFINED);
   }
}
