/*
 * Drives the graph view's Swing controllers through small subclasses of their collaborators and
 * checks what they do. A printer job subclass records the page dialog's input and the thread it
 * ran on. A popup that never shows fires its own hide event. Anonymous subclasses log update and
 * repaint calls into a shared list. The page setup test polls a volatile field for at most five
 * seconds, and the repaint test flushes the event queue with an empty invokeAndWait before
 * checking the logged order.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.geom.Rect;
import app.reflect.AbstractAccessor;

class InteractionTest {

   /** A printer job whose page dialog turns the format to landscape, on the thread it notes. */
   static class DialogJob extends PrinterJob {
      PageFormat given;
      /**
       * Volatile because the threaded case writes it from another thread while the test thread
       * reads it in a polling loop.
       */
      volatile Thread thread;

      /**
       * Returns a fresh landscape format rather than the one passed in, so the test can see
       * whether the controller keeps the dialog's result; given holds the input for comparison
       * with the controller's earlier format.
       */
      public PageFormat pageDialog(PageFormat format) {
         this.given = format;
         PageFormat landscape = new PageFormat();
         landscape.setOrientation(PageFormat.LANDSCAPE);
         this.thread = Thread.currentThread();
         return landscape;
      }

      /**
       * These overrides only satisfy PrinterJob's abstract methods, returning fixed or
       * pass-through values.
       */
      public PageFormat defaultPage(PageFormat format) { return format; }
      public void setPrintable(Printable painter) {}
      public void setPrintable(Printable painter, PageFormat format) {}
      public void setPageable(Pageable document) {}
      public boolean printDialog() { return false; }
      public PageFormat validatePage(PageFormat format) { return format; }
      public void print() {}
      public void setCopies(int copies) {}
      public int getCopies() { return 1; }
      public String getUserName() { return null; }
      public void setJobName(String jobName) {}
      public String getJobName() { return null; }
      public void cancel() {}
      public boolean isCancelled() { return false; }
   }

   @Test
   void pageSetupKeepsTheDialogFormatOnThisOrANewThread() throws Exception {
      DialogJob job = new DialogJob();
      PrintController controller = new PrintController(job);
      PageFormat first = controller.getPageFormat();
      Action action = controller.getPageSetupAction();
      assertEquals("Format ...", action.getValue(Action.NAME));
      // With threading off, the action must call pageDialog on the calling thread with the
      // controller's current format, then store the landscape format it returns.
      action.actionPerformed(null);
      assertSame(first, job.given);
      assertSame(Thread.currentThread(), job.thread);
      assertEquals(PageFormat.LANDSCAPE, controller.getPageFormat().getOrientation());
      // Clearing thread lets the loop below tell the new call from the previous one; otherwise the
      // loop would end at once.
      job.thread = null;
      controller.setDialogThreaded(true);
      action.actionPerformed(null);
      long end = System.currentTimeMillis() + 5000L;
      while (job.thread == null && System.currentTimeMillis() < end) {
         Thread.sleep(10L);
      }
      assertNotSame(Thread.currentThread(), job.thread);
   }

   /** A popup that shows nowhere and can say it hides. */
   static class QuietPopup extends JPopupMenu {
      /**
       * An empty show keeps the popup off screen, so no visible window is needed.
       */
      public void show(Component invoker, int x, int y) {
      }

      void hidePopup() {
         // firePopupMenuWillBecomeInvisible is protected in JPopupMenu; calling it notifies
         // listeners as if the popup were closing.
         firePopupMenuWillBecomeInvisible();
      }
   }

   @Test
   void hidingPopupRemovesOnlyItsRecordersAndItsListener() {
      JPanel canvas = new JPanel();
      InteractionMode mode = new InteractionMode(canvas);
      QuietPopup motion = new QuietPopup();
      QuietPopup mouse = new QuietPopup();
      // Counted before showPopup, so the later check proves the popup listener added by showPopup
      // is removed again.
      int popupListeners = mouse.getPopupMenuListeners().length;
      // The two booleans pick the canvas listener installed: the first call is expected to add one
      // mouse-motion listener, the second one mouse listener.
      mode.showPopup(motion, 0, 0, true, false);
      mode.showPopup(mouse, 0, 0, false, true);
      assertEquals(1, canvas.getMouseMotionListeners().length);
      assertEquals(1, canvas.getMouseListeners().length);
      // Hiding one popup must remove only the listener tied to it; the other popup's motion
      // listener stays until that popup hides.
      mouse.hidePopup();
      assertEquals(popupListeners, mouse.getPopupMenuListeners().length);
      assertEquals(0, canvas.getMouseListeners().length);
      assertEquals(1, canvas.getMouseMotionListeners().length);
      motion.hidePopup();
      assertEquals(0, canvas.getMouseMotionListeners().length);
   }

   @Test
   void trackerFollowsChildrenAndChangeListenerDetachesWhenInactive() {
      JPanel container = new JPanel();
      JButton first = new JButton();
      JButton second = new JButton();
      container.add(first);
      // The tracker is created after first was added, and the expected list [second] shows it
      // follows both the later add and the later remove.
      ContainerTracker tracker = new ContainerTracker(container);
      container.add(second);
      container.remove(first);
      assertEquals(Arrays.asList(second), tracker.getChildren());

      StateModel model = new StateModel();
      ChangeTracker changes = new ChangeTracker();
      // The tracker should listen only while the model is active and detach once setActive(false)
      // runs.
      changes.track(model);
      model.setActive(true);
      assertTrue(changes.isTracking());
      model.setActive(false);
      assertFalse(changes.isTracking());
   }

   @Test
   void repaintOwnerUpdatesBeforeRepaintingAndRefresherUpdates() throws Exception {
      final List calls = new ArrayList();
      ViewUpdater updater = new ViewUpdater(new Graph2DView()) {
         public void update() {
            calls.add("update");
         }
      };
      JPanel component = new JPanel() {
         public void repaint() {
            calls.add("repaint");
         }
      };
      // Drops anything logged while the anonymous subclasses were constructed.
      calls.clear();
      new RepaintOwner(updater, component).repaintLater();
      updater.updateLater();
      // invokeAndWait with an empty runnable returns only after every event queued before it has
      // run, so the expected log is update then repaint from repaintLater, then update from
      // updateLater.
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
         }
      });
      assertEquals(Arrays.asList("update", "repaint", "update"), calls);
   }

   /** Notes each orientation it is given. */
   static class Layout implements Orientable {
      String seen = "";

      public void setOrientation(boolean vertical, byte mode) {
         // Each call appends "vertical mode;", e.g. "true 2;" for setOrientation(true, (byte) 2).
         this.seen += vertical + " " + mode + ";";
      }
   }

   @Test
   void orientationActionsApplyToTheTargetOfTheirEvent() {
      Layout own = new Layout();
      Layout source = new Layout();
      OrientationController controller = new OrientationController(own);
      // An event whose source is a plain Object makes the action apply to the controller's own
      // target; an Orientable source receives the change instead, so each Layout records exactly
      // one call.
      controller.createAction("Vertical", true, (byte) 2).actionPerformed(new ActionEvent(new Object(), 0, null));
      controller.createAction("Horizontal", false, (byte) 1).actionPerformed(new ActionEvent(source, 0, null));
      assertEquals("true 2;", own.seen);
      assertEquals("false 1;", source.seen);
   }

   @Test
   void connectorPointMovesItsTargetToTheMappedLocation() {
      ViewItem item = new ViewItem();
      byte[] positions = {6, 0, 9};
      double[][] places = {{80, 90}, {90, 95}, {100, 100}};
      for (int i = 0; i < positions.length; i++) {
         // Each point moves the same item to (100,100) with a 20 by 10 box: for 6 the item lands
         // at (80,90), 100 less the full width and height; for 0 at (90,95), less half of each;
         // for 9 at (100,100).
         new ConnectorPoint(item, new Rect(0, 0, 20, 10), positions[i]).setLocation(100, 100);
         assertEquals(places[i][0], item.getX());
         assertEquals(places[i][1], item.getY());
      }
   }

   @Test
   void viewAdapterConfiguresTheTargetOnlyWhenWritable() {
      ViewNode node = new ViewNode();
      ViewProvider provider = node.getAccessor();
      AbstractAccessor accessor = (AbstractAccessor) provider;
      assertSame(node, provider.getView());
      provider.configure();
      assertTrue(accessor.isSourceConfigured() && accessor.isTargetConfigured());
      // In read-only mode reconfigure should clear the source flag and keep the target flag;
      // configure in read-only mode sets the source but leaves the target unconfigured.
      accessor.setReadOnly(true);
      provider.reconfigure();
      assertFalse(accessor.isSourceConfigured());
      assertTrue(accessor.isTargetConfigured());
      accessor.setReadOnly(false);
      provider.reconfigure();
      accessor.setReadOnly(true);
      provider.configure();
      assertTrue(accessor.isSourceConfigured());
      assertFalse(accessor.isTargetConfigured());
   }
}
