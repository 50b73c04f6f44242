package app.graph.render;

import javax.swing.JComponent;

/**
 * Component showing a view; with the client property "Overview.AllowKeyboardNavigation" set to
 * Boolean.TRUE, keys zoom and move the view.
 */
public class OverviewComponent extends JComponent {
   final Graph2DView view;

   public OverviewComponent(Graph2DView view) {
      this.view = view;
      this.addKeyListener(new OverviewKeyListener(this));
   }

   /**
    * Centers the view on the given world point. The move is made at once, whatever the duration.
    */
   public void moveViewTo(double x, double y, double duration) {
      double zoom = this.view.getZoom();
      this.view.setViewPoint2D(x - (double)this.view.getCanvasComponent().getWidth() / (2.0D * zoom), y - (double)this.view.getCanvasComponent().getHeight() / (2.0D * zoom));
      this.view.updateView();
   }
}
