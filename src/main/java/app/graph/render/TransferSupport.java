package app.graph.render;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

/**
 * Drag and drop of graphs: makes transferables of copied graph data, and sends drops on a
 * component to the listener registered for the flavor they offer. Graph data is preferred, then
 * text.
 */
public class TransferSupport {
   private static final DataFlavor GRAPH_FLAVOR = new DataFlavor(GraphData.class, "Graph");
   private final DropDispatcher dispatcher = new DropDispatcher(this);
   private final DropPolicy graphPolicy = new FlavorPolicy(GRAPH_FLAVOR);
   private final DropPolicy secondaryPolicy = new FlavorPolicy(DataFlavor.stringFlavor);
   private DropTargetListener activeListener;

   public Transferable createTransferable(GraphData data) {
      return new GraphTransferable(data);
   }

   /**
    * A null listener removes the one registered for the flavor.
    */
   public void registerListener(DataFlavor flavor, DropTargetListener listener) {
      this.dispatcher.registerListener(flavor, listener);
   }

   public DropTarget createDropTarget(Component component) {
      return new DropTarget(component, this.dispatcher);
   }

   public static DataFlavor getGraphFlavor() {
      return GRAPH_FLAVOR;
   }

   public static DataFlavor getSecondaryFlavor() {
      return DataFlavor.stringFlavor;
   }

   static DropTargetListener getActiveListener(TransferSupport support) {
      return support.activeListener;
   }

   static void setActiveListener(TransferSupport support, DropTargetListener listener) {
      support.activeListener = listener;
   }

   static DropPolicy getGraphPolicy(TransferSupport support) {
      return support.graphPolicy;
   }

   static DropPolicy getSecondaryPolicy(TransferSupport support) {
      return support.secondaryPolicy;
   }
}
