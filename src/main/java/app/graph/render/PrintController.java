package app.graph.render;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.Action;

/**
 * Holds the page format for printing and offers the page setup action that changes it through
 * the printer job's page dialog.
 */
public class PrintController {
   private final PrinterJob printerJob;
   private PageFormat pageFormat;
   private boolean dialogThreaded;
   private final Action pageSetupAction;

   public PrintController() {
      this(PrinterJob.getPrinterJob());
   }

   public PrintController(PrinterJob printerJob) {
      this.printerJob = printerJob;
      this.pageFormat = printerJob.defaultPage();
      this.pageSetupAction = new PageSetupAction(this);
   }

   static PrinterJob getPrinterJob(PrintController controller) {
      return controller.printerJob;
   }

   static PageFormat getPageFormat(PrintController controller) {
      return controller.pageFormat;
   }

   public PageFormat getPageFormat() {
      return this.pageFormat;
   }

   public void setPageFormat(PageFormat pageFormat) {
      this.pageFormat = pageFormat;
   }

   public boolean isDialogThreaded() {
      return this.dialogThreaded;
   }

   /**
    * When true, the page dialog opens on a new thread.
    */
   public void setDialogThreaded(boolean dialogThreaded) {
      this.dialogThreaded = dialogThreaded;
   }

   public Action getPageSetupAction() {
      return this.pageSetupAction;
   }
}
