package app.graph.render;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.graph.render.hierarchy.TreeModel;
import app.reflect.Record;

/**
 * Base of the actions that work on the graph of a canvas.
 */
public abstract class GraphAction extends AbstractAction {
   private final GraphCanvas canvas;

   protected GraphAction(String name, GraphCanvas canvas) {
      super(name);
      this.canvas = canvas;
   }

   /**
    * The canvas the action was made for, else the event's source when that is a canvas, else null.
    */
   protected GraphCanvas canvasOf(ActionEvent event) {
      if (this.canvas != null) {
         return this.canvas;
      }
      Object source = event.getSource();
      return source instanceof GraphCanvas ? (GraphCanvas)source : null;
   }

   protected TreeModel modelOf(Graph graph) {
      return TreeModel.of(graph);
   }

   /**
    * Whether the action selects what it creates; subclasses may turn this off.
    */
   protected boolean shouldSelect() {
      return true;
   }

   /**
    * Hook called inside the edit before the group's members are folded into it.
    */
   protected void prepareGroup(Record group, Graph graph) {
   }

   /**
    * Hook called inside the edit once the group is sized.
    */
   protected void finishGroup(Record group, Graph graph) {
   }
}
