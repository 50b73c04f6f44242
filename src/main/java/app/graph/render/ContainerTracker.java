/*
 * Mirrors a container's children in a list. The list is seeded from getComponents in the
 * constructor and changed through onChildAdded and onChildRemoved. The constructor also registers
 * a ContainerChildListener on the container.
 */
package app.graph.render;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the children of a container as they are added and removed.
 */
public class ContainerTracker {
   private final List children = new ArrayList();

   public ContainerTracker(Container container) {
      Component[] components = container.getComponents();
      for (int i = 0; i < components.length; ++i) {
         this.children.add(components[i]);
      }

      container.addContainerListener(new ContainerChildListener(this));
   }

   void onChildAdded(Component child) {
      this.children.add(child);
   }

   void onChildRemoved(Component child) {
      this.children.remove(child);
   }

   public List getChildren() {
      // Returns the tracker's own list rather than a copy, so changes made by callers change the
      // tracked children.
      return this.children;
   }
}
