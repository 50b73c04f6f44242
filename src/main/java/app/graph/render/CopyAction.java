/*
 * Swing action labelled Copy that copies the graph's selected nodes through a ClipboardOwner and
 * stores where a later paste should land. It follows the owner's selectionEmpty property, so it is
 * enabled only while something is selected.
 */
package app.graph.render;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

final class CopyAction extends AbstractAction implements PropertyChangeListener {
   private final ClipboardOwner owner;

   CopyAction(ClipboardOwner owner) {
      super("Copy");
      this.owner = owner;
      this.setEnabled(!owner.isSelectionEmpty());
      owner.addPropertyChangeListener(this);
   }

   public void actionPerformed(ActionEvent event) {
      Graph graph = this.owner.getGraph();
      graph.beginUpdate();
      app.reflect.NodeCursor nodes = graph.selectedNodes();
      this.owner.copy(graph, nodes);
      // Rewinds the cursor before it is reused, so GraphBounds.of measures from the first selected
      // node on.
      nodes.toFirst();
      Rectangle2D bounds = app.util.GraphBounds.of(graph, nodes);
      // Takes the top-left corner of the selection bounds, converts it with toPasteLocation, and
      // stores it on the paste action under PASTE_LOCATION.
      this.owner.getPasteAction().putValue("PASTE_LOCATION", this.owner.toPasteLocation(bounds.getX(), bounds.getY()));
      graph.updateViews();
      graph.endUpdate();
   }

   public void propertyChange(PropertyChangeEvent event) {
      if (event.getPropertyName().equals("selectionEmpty")) {
         // Enabled exactly when the new selectionEmpty value is false.
         this.setEnabled(event.getNewValue().equals(Boolean.FALSE));
      }

   }
}
