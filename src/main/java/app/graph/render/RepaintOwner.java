/*
 * Pairs a view updater with the component to repaint; repaintLater queues a RepaintTask built from
 * this owner, which reaches both fields through the static getters below.
 */
package app.graph.render;

import java.awt.Component;
import java.awt.EventQueue;

/**
 * Updates its target and then repaints its component, on the event thread.
 */
public class RepaintOwner {
   private final ViewUpdater target;
   private final Component component;

   public RepaintOwner(ViewUpdater target, Component component) {
      this.target = target;
      this.component = component;
   }

   static ViewUpdater getTarget(RepaintOwner owner) {
      return owner.target;
   }

   static Component getComponent(RepaintOwner owner) {
      return owner.component;
   }

   /**
    * Returns at once; the queued task runs later on the event thread.
    */
   public void repaintLater() {
      EventQueue.invokeLater(new RepaintTask(this));
   }
}
