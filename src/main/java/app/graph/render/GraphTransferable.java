/*
 * Carries a GraphData through AWT data transfer under the one flavor
 * TransferSupport.getGraphFlavor returns; getTransferData hands back the stored object itself.
 */
package app.graph.render;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class GraphTransferable implements Transferable {
   private final GraphData data;

   GraphTransferable(GraphData data) {
      this.data = data;
   }

   public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
      try {
         // Only a flavor equal to the one getGraphFlavor returns passes. Any other throws
         // UnsupportedFlavorException.
         if (!this.isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
         }
      } catch (UnsupportedFlavorException e) {
         // The catch only rethrows, so the caller receives the same exception unchanged.
         throw e;
      }

      return this.data;
   }

   /**
    * Builds a new one-element array on each call, so callers may change it without affecting this
    * object.
    */
   public DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[]{TransferSupport.getGraphFlavor()};
   }

   public boolean isDataFlavorSupported(DataFlavor flavor) {
      // The call is made on the graph flavor, so a null argument yields false rather than an
      // exception.
      return TransferSupport.getGraphFlavor().equals(flavor);
   }
}
