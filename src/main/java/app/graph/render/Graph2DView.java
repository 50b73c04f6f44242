package app.graph.render;

import app.reflect.Record;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a graph and the realizer of one of its nodes: its box, selection, style and the
 * component it shows in.
 */
public class Graph2DView implements GraphCanvas {

    public static boolean ALTERNATE_FLOW;
    public static boolean traceEnabled;
    public static boolean cascade;

    private JComponent canvasComponent;
    private double x;
    private double y;
    private double width;
    private double height;
    private boolean selected;
    private Object style;
    Graph graph;
    Record node;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    /** The graph that holds this view, set by Graph.setView. */
    public Graph getGraph() {
        return graph;
    }

    /** The record this view shows, set by Graph.setView. */
    public Record getNode() {
        return node;
    }

    public Container getCanvasComponent() {
        if (canvasComponent == null) {
            canvasComponent = new JPanel(null);
        }
        return canvasComponent;
    }

    public double getPreferredWidth() {
        return getCanvasComponent().getPreferredSize().getWidth();
    }

    public double getPreferredHeight() {
        return getCanvasComponent().getPreferredSize().getHeight();
    }
}
