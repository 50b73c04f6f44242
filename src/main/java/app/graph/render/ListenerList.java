/*
 * ArrayList of PropertyChangeListeners that is itself a listener and forwards incoming events to
 * the stored listeners in index order.
 */
package app.graph.render;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

final class ListenerList extends ArrayList implements PropertyChangeListener {
   public void propertyChange(PropertyChangeEvent event) {
      boolean cascade = Graph2DView.cascade;

      for(int i = 0; i < this.size(); ++i) {
         // Elements are cast when an event arrives, so a stored element that is not a
         // PropertyChangeListener throws ClassCastException at that point.
         PropertyChangeListener listener = (PropertyChangeListener)this.get(i);
         listener.propertyChange(event);
         if (cascade) {
            break;
         }
      }

   }
}
