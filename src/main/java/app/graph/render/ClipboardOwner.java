package app.graph.render;

import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import app.reflect.NodeCursor;
import app.reflect.Record;

/**
 * Copies the selected nodes of a graph. It offers a CopyAction and keeps the action states in
 * step with the selection, once per batch of graph changes.
 */
public class ClipboardOwner {
   private final Graph graph;
   private final Action pasteAction;
   private final ListenerList listeners = new ListenerList();
   private final CopyAction copyAction;
   private boolean selectionEmpty;
   private GraphData clipboard;

   public ClipboardOwner(Graph graph, Action pasteAction) {
      this.graph = graph;
      this.pasteAction = pasteAction;
      this.selectionEmpty = this.isSelectionEmpty();
      this.copyAction = new CopyAction(this);
      GraphChangeListener listener = new GraphChangeListener(this);
      graph.addGraphListener(listener);
      graph.addGraph2DSelectionListener(listener);
   }

   public Action getCopyAction() {
      return this.copyAction;
   }

   public Action getPasteAction() {
      return this.pasteAction;
   }

   public Graph getGraph() {
      return this.graph;
   }

   /**
    * The nodes copied last, or null before the first copy.
    */
   public GraphData getClipboard() {
      return this.clipboard;
   }

   boolean isSelectionEmpty() {
      return this.graph.getSelection().isEmpty();
   }

   void addPropertyChangeListener(PropertyChangeListener listener) {
      this.listeners.add(listener);
   }

   /**
    * Copies each node the cursor walks, with its box and label, into new clipboard data.
    */
   void copy(Graph graph, NodeCursor nodes) {
      GraphData data = new GraphData();
      for (; nodes.hasNext(); nodes.advance()) {
         Graph2DView from = graph.getNode(nodes.next());
         Record copy = data.createNode();
         Graph2DView to = data.getNode(copy);
         to.setLocation(from.getX(), from.getY());
         to.setSize(from.getWidth(), from.getHeight());
         to.setLabel(from.getLabel());
      }
      this.clipboard = data;
   }

   /**
    * Where a paste puts the copied nodes whose bounds start at the given corner.
    */
   Object toPasteLocation(double x, double y) {
      return new Point2D.Double(x, y);
   }

   /**
    * Tells the listeners through "selectionEmpty" when the selection became empty or non-empty.
    */
   void updateActionStates() {
      boolean empty = this.isSelectionEmpty();
      if (empty != this.selectionEmpty) {
         this.selectionEmpty = empty;
         this.listeners.propertyChange(new PropertyChangeEvent(this, "selectionEmpty", Boolean.valueOf(!empty), Boolean.valueOf(empty)));
      }
   }
}
