package app.graph.render;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import I.reflect.Worklist;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.Element;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.NodeCursor;
import app.reflect.Record;
import app.reflect.RecordCursor;
import app.reflect.RecordSet;
import app.reflect.RecordStream;
import app.util.GraphBounds;

/**
 * A graph of node records, each with its realizer, a selection, the canvases that show it and
 * the listeners told of its changes. beginUpdate and endUpdate send events 12 and 13 around a
 * batch of changes.
 */
public class Graph {
   private final RecordSet records = new RecordSet();
   private final Map realizers = new HashMap();
   private final RecordSet selection = new RecordSet();
   private final RecordSet groupable = new RecordSet();
   private final ArrayList graphListeners = new ArrayList();
   private final ArrayList selectionListeners = new ArrayList();
   private final ArrayList views = new ArrayList();
   private final Worklist worklist = new Worklist();
   private TreeModel model;

   /**
    * Adds a node with a plain realizer.
    */
   public Element createNode() {
      Element node = new Element();
      this.addNode(node, new Graph2DView(this, node));
      return node;
   }

   /**
    * Adds the node if it is new and gives it the realizer.
    */
   public void addNode(Record node, Graph2DView realizer) {
      this.records.add(node);
      this.realizers.put(node, realizer);
   }

   public void removeNode(Record node) {
      this.setSelected(node, false);
      this.records.remove(node);
      this.realizers.remove(node);
   }

   public Graph2DView getNode(Record node) {
      return (Graph2DView)this.realizers.get(node);
   }

   public Graph2DView getRealizer(Element element) {
      return this.getNode(element);
   }

   public RecordStream getRecords() {
      return this.records.records();
   }

   public RecordCursor getNodes() {
      return this.records.records();
   }

   public int size() {
      return this.records.size();
   }

   public int getCount() {
      return this.records.size();
   }

   public int nodeCount() {
      return this.records.size();
   }

   public boolean isGroupable(Record node) {
      return this.groupable.contains(node);
   }

   public void setGroupable(Record node, boolean groupable) {
      if (groupable) {
         this.groupable.add(node);
      } else {
         this.groupable.remove(node);
      }
   }

   public void setSelected(Record node, boolean selected) {
      if (selected ? this.selection.add(node) : this.selection.remove(node)) {
         Graph2DSelectionEvent event = new Graph2DSelectionEvent(this);
         for (int i = 0; i < this.selectionListeners.size(); ++i) {
            ((Graph2DSelectionListener)this.selectionListeners.get(i)).onGraph2DSelectionEvent(event);
         }
      }
   }

   /**
    * The selected nodes, in the order they were selected.
    */
   public RecordSet getSelection() {
      return this.selection;
   }

   public NodeCursor selectedNodes() {
      return this.selection.nodes();
   }

   public void setLocation(Record node, double x, double y) {
      this.getNode(node).setLocation(x, y);
   }

   public void setSize(Record node, double width, double height) {
      this.getNode(node).setSize(width, height);
   }

   public void placeAt(Record node, double x, double y) {
      this.setLocation(node, x, y);
   }

   /**
    * The smallest rectangle holding every node's box.
    */
   public Rectangle getBounds() {
      return GraphBounds.of(this, this.getNodes()).getBounds();
   }

   public TreeModel getModel() {
      return this.model;
   }

   public void setModel(TreeModel model) {
      this.model = model;
   }

   public Worklist worklist() {
      return this.worklist;
   }

   /**
    * A task over the links of the worklist; see IteratingTask.
    */
   public IteratingTask iterateLinks(int depth, boolean reversed) {
      return new IteratingTask(this, depth, reversed);
   }

   public void addGraphListener(GraphListener listener) {
      this.graphListeners.add(listener);
   }

   public void addGraph2DSelectionListener(Graph2DSelectionListener listener) {
      this.selectionListeners.add(listener);
   }

   public void beginUpdate() {
      this.fireGraphEvent(12);
   }

   public void endUpdate() {
      this.fireGraphEvent(13);
   }

   /**
    * An edit is one batch of changes.
    */
   public void beginEdit() {
      this.beginUpdate();
   }

   public void endEdit() {
      this.endUpdate();
   }

   private void fireGraphEvent(int type) {
      GraphEvent event = new GraphEvent(type, this);
      for (int i = 0; i < this.graphListeners.size(); ++i) {
         ((GraphListener)this.graphListeners.get(i)).onGraphEvent(event);
      }
   }

   void addView(GraphCanvas canvas) {
      this.views.add(canvas);
   }

   /**
    * Repaints every canvas that shows this graph.
    */
   public void updateViews() {
      for (int i = 0; i < this.views.size(); ++i) {
         ((GraphCanvas)this.views.get(i)).getCanvasComponent().repaint();
      }
   }

   public void refresh() {
      this.updateViews();
   }

   public void refresh(Object element) {
      this.updateViews();
   }
}
