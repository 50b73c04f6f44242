package app.graph.render;

import app.geom.Rect;
import app.reflect.Link;
import app.reflect.Record;

/**
 * One element of a graph in its context. For editing it holds the element's state: setting a new
 * state marks the context modified, restoring a saved one does not. For a link in its graph it
 * gives the views of its ends, the box of its target, how many links reach that target and how
 * many hierarchy layers lie above it.
 */
public class GraphContext {
   private final Graph graph;
   private final Object element;
   private Object state;
   private boolean modified;

   public GraphContext(Object element) {
      this(null, element);
   }

   GraphContext(Graph graph, Object element) {
      this.graph = graph;
      this.element = element;
   }

   public Object getElement() {
      return this.element;
   }

   public Object getState() {
      return this.state;
   }

   public void setState(Object state) {
      this.state = state;
      this.modified = true;
   }

   public void restoreState(Object state) {
      this.state = state;
   }

   public boolean isModified() {
      return this.modified;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }

   public Graph2DView getSourceView() {
      return this.graph.getView(((Link) this.element).getSourceNode());
   }

   public Graph2DView getTargetView() {
      return this.graph.getView(((Link) this.element).getTarget());
   }

   public Rect getBounds() {
      Graph2DView targetView = this.getTargetView();
      return new Rect(targetView.getX(), targetView.getY(), targetView.getWidth(), targetView.getHeight());
   }

   /**
    * The number of links of the graph that end at the link's target.
    */
   public int getDegree() {
      Record target = ((Link) this.element).getTarget();
      int degree = 0;
      Record[] records = this.graph.toArray();
      for (int i = 0; i < records.length; i++) {
         if (records[i] instanceof Link && ((Link) records[i]).getTarget() == target) {
            degree++;
         }
      }
      return degree;
   }

   /**
    * The number of ancestors the link's target has in the graph's node index.
    */
   public int getLayerCount() {
      int count = 0;
      for (Record ancestor = this.graph.nodeIndex().parentOf(((Link) this.element).getTarget()); ancestor != null; ancestor = this.graph.nodeIndex().parentOf(ancestor)) {
         count++;
      }
      return count;
   }
}
