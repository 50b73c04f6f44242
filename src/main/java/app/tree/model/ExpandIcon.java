/*
 * Paints a fixed 16 by 16 icon: a white 14-pixel square with a black outline and a black plus sign
 * through its centre.
 */
package app.tree.model;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ExpandIcon implements Icon
{
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      Color color = g.getColor();
      g.setColor(Color.white);
      g.fillRect(x + 1,y + 1,14,14);
      g.setColor(Color.black);
      g.drawLine(x + 8,y + 4,x + 8,y + 12);
      g.drawLine(x + 4,y + 8,x + 12,y + 8);
      g.drawRect(x + 1,y + 1,14,14);
      // Puts back the caller's color so later painting is not affected.
      g.setColor(color);
   }
	
   public int getIconWidth()
   {
      return 16;
   }
	
   public int getIconHeight()
   {
      return 16;
   }
}
