package app.graph.render;

import java.awt.print.PageFormat;

/**
 * Opens the page dialog of a page setup action's controller and keeps the format it returns.
 */
class PageDialogTask implements Runnable {
   private final PrintController controller;

   PageDialogTask(PageSetupAction action, PrintController controller) {
      this.controller = controller;
   }

   public void run() {
      PageFormat format = PrintController.getPrinterJob(this.controller).pageDialog(PrintController.getPageFormat(this.controller));
      this.controller.setPageFormat(format);
   }
}
