/*
 * Keeps a label's text, font and top-left location; its box pairs that location with a content
 * size that stays zero until setContentSize stores one, as LabelMetrics.measure does.
 */
package app.graph.render;

import app.geom.Rect;
import java.awt.Font;

/**
 * A text label at a location; its box has the size of its content.
 */
public class GraphLabel {
    private final String text;
    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private double x;
    private double y;
    double contentWidth;
    double contentHeight;

    public GraphLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Font getFont() {
        return font;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setContentSize(double width, double height) {
        contentWidth = width;
        contentHeight = height;
    }

    /**
     * At location (10, 20) with content 40 by 12, the box spans x 10 to 50 and y 20 to 32.
     */
    public Rect getBox() {
        return new Rect(x, y, contentWidth, contentHeight);
    }
}
