/*
 * Swing action labelled Format ... that opens the printer job's page dialog, seeded with the
 * controller's current page format, and stores the result back on the controller. When the
 * controller reports the dialog as threaded, a PageDialogTask on a new thread does the work, so
 * the caller's thread is not blocked while the dialog is open.
 */
package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.AbstractAction;

final class PageSetupAction extends AbstractAction {
   private final PrintController controller;

   public PageSetupAction(PrintController controller) {
      super("Format ...");
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent event) {
      if (this.controller.isDialogThreaded()) {
         this.openDialogInBackground();
         if (!Graph2DView.cascade) {
            return;
         }
      }

      this.openDialog();
   }

   private void openDialogInBackground() {
      (new Thread(new PageDialogTask(this, this.controller))).start();
   }

   private void openDialog() {
      // pageDialog blocks until the dialog closes; on cancel PrinterJob returns the format it was
      // given, so setPageFormat then stores the unchanged format.
      PageFormat format = PrintController.getPrinterJob(this.controller).pageDialog(PrintController.getPageFormat(this.controller));
      this.controller.setPageFormat(format);
   }
}
