package app.graph.render;

import java.util.ArrayList;

import app.graph.render.hierarchy.FoldableNode;
import app.reflect.Record;

/**
 * The realizer of a group node. It holds two child realizers, child 0 for the open group and
 * child 1 for the folded one, and shows one of them.
 */
public class GroupNode extends Graph2DView {
   private final ArrayList children = new ArrayList();
   private Graph2DView child;

   public GroupNode(Graph graph, Record node) {
      super(graph, node);
      this.children.add(new Graph2DView(graph, node));
      this.children.add(new FoldableNode(graph, node));
      this.child = this.getChild(0);
   }

   public Graph2DView getChild(int index) {
      return (Graph2DView)this.children.get(index);
   }

   /**
    * The child realizer shown.
    */
   public Graph2DView getChild() {
      return this.child;
   }

   public void setChild(Graph2DView child) {
      this.child = child;
   }
}
