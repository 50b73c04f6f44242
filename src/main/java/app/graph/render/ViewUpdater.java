package app.graph.render;

import java.awt.EventQueue;

/**
 * Updates a view, at once or later on the event thread through its refresher.
 */
public class ViewUpdater {
   private final Graph2DView view;

   public ViewUpdater(Graph2DView view) {
      this.view = view;
   }

   public void update() {
      this.view.updateView();
   }

   public void updateLater() {
      EventQueue.invokeLater(new Refresher(this));
   }
}
