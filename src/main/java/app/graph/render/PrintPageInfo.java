/*
 * Read-only view of one printed page: the page format and graphics to draw with, the page index,
 * and the page's integer size and offset. The fields are package-private and are filled in from
 * inside the package; the class itself only offers getters.
 */
package app.graph.render;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintPageInfo {

    PageFormat pageFormat;
    Graphics2D graphics;
    int pageIndex;
    int pageWidth;
    int pageHeight;
    int pageX;
    int pageY;

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public Graphics2D getGraphics() {
        return graphics;
    }

    public PageFormat getPageFormat() {
        return pageFormat;
    }

    public int getPageY() {
        return pageY;
    }

    public int getPageX() {
        return pageX;
    }
}
