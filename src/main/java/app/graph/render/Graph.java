package app.graph.render;

import I.i.model.NodeIndex;
import I.reflect.Worklist;
import app.graph.render.hierarchy.TreeModel;
import app.reflect.Element;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Link;
import app.reflect.NodeCursor;
import app.reflect.Record;
import app.reflect.RecordSet;
import app.reflect.Schema;
import app.util.GraphBounds;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph of records with a view (realizer) for each shown record, the ports of its edges, a
 * hierarchy index, a selection, the canvases that show it and the listeners told of its changes.
 * beginUpdate and endUpdate send events 12 and 13 around a batch of changes.
 */
public class Graph extends Schema {
   private final Map views = new HashMap();
   private final Map sourcePorts = new HashMap();
   private final Map targetPorts = new HashMap();
   private final RecordSet selection = new RecordSet();
   private final RecordSet groupable = new RecordSet();
   private final ArrayList graphListeners = new ArrayList();
   private final ArrayList selectionListeners = new ArrayList();
   private final ArrayList canvases = new ArrayList();
   private final Worklist worklist = new Worklist();
   private NodeIndex index;
   private TreeModel model;

   /**
    * The owner that shows this graph: the first canvas made for it, or null.
    */
   public Owner getOwner() {
      return this.canvases.isEmpty() ? null : (Owner)this.canvases.get(0);
   }

   /**
    * Adds a node with a plain realizer.
    */
   public Element createNode() {
      Element node = new Element(this, null, null);
      this.setView(node, new Graph2DView(this, node));
      return node;
   }

   /** Adds the record if it is new and shows it through the view, which from then on belongs to this graph and record. */
   public void setView(Record record, Graph2DView view) {
      this.add(record);
      this.views.put(record, view);
      view.graph = this;
      view.node = record;
   }

   public Graph2DView getView(Record record) {
      return (Graph2DView)this.views.get(record);
   }

   public Graph2DView getNode(Record node) {
      return this.getView(node);
   }

   public Graph2DView getRealizer(Element element) {
      return this.getView(element);
   }

   public void removeNode(Record node) {
      this.setSelected(node, false);
      this.remove(node);
      this.views.remove(node);
   }

   public int nodeCount() {
      return this.size();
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
      this.getView(node).setLocation(x, y);
   }

   public void setSize(Record node, double width, double height) {
      this.getView(node).setSize(width, height);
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

   public NodeIndex nodeIndex() {
      if (this.index == null) {
         this.index = new NodeIndex();
      }
      return this.index;
   }

   public GraphContext getContext(Link link) {
      return new GraphContext(this, link);
   }

   public PortAnchor getPort(Record edge, boolean source) {
      return (PortAnchor) (source ? this.sourcePorts : this.targetPorts).get(edge);
   }

   public void setPort(Record edge, boolean source, PortAnchor port) {
      (source ? this.sourcePorts : this.targetPorts).put(edge, port);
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
      this.canvases.add(canvas);
   }

   /**
    * Repaints every canvas that shows this graph.
    */
   public void updateViews() {
      for (int i = 0; i < this.canvases.size(); ++i) {
         ((GraphCanvas)this.canvases.get(i)).getCanvasComponent().repaint();
      }
   }

   public void refresh() {
      this.updateViews();
   }

   public void refresh(Object element) {
      this.updateViews();
   }
}
