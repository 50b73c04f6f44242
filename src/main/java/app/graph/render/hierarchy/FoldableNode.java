/*
 * Extends Graph2DView with a folded flag that starts false and changes only through setFolded.
 */
package app.graph.render.hierarchy;

import app.graph.render.Graph;
import app.graph.render.Graph2DView;
import app.reflect.Record;

/**
 * A realizer that is shown open or folded.
 */
public class FoldableNode extends Graph2DView {
   /**
    * Defaults to false, so a new node starts open.
    */
   private boolean folded;

   public FoldableNode(Graph graph, Record node) {
      super(graph, node);
   }

   public boolean isFolded() {
      return this.folded;
   }

   public void setFolded(boolean folded) {
      this.folded = folded;
   }
}
