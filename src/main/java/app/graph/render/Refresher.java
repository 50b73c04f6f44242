/*
 * Runnable that calls update on its ViewUpdater each time it runs.
 */
package app.graph.render;

class Refresher implements Runnable {
   private final ViewUpdater updater;

   Refresher(ViewUpdater updater) {
      this.updater = updater;
   }

   public void run() {
      this.updater.update();
   }
}
