/*
 * Label sizer that measures SizedLabel instances and then, according to each label's
 * autoSizePolicy, may replace the measured width, height or both with the preferred size of the
 * label's view before storing the content size. Labels of any other type are left untouched.
 */
package app.graph.render;

import java.awt.font.FontRenderContext;

final class SizedLabelSizer implements LabelSizer {
   public void calculateSize(GraphLabel label, FontRenderContext context) {
      boolean cascade = Graph2DView.cascade;
      if (label instanceof SizedLabel) {
         SizedLabel sizedLabel = (SizedLabel)label;
         // Cleared before measuring, so the label counts as sized once this call finishes.
         sizedLabel.sizeInvalid = false;
         // The contentHeight and contentWidth read next serve as defaults that the policy may
         // override.
         LabelMetrics.DEFAULT.measure(label, context, sizedLabel.autoSizePolicy);
         double height = sizedLabel.contentHeight;
         double width = sizedLabel.contentWidth;
         // With cascade false: 1 takes the view's width, 2 its height and 3 both, while 4 and any
         // other value keep the measured size; a null view also keeps the measured value.
         switch(sizedLabel.autoSizePolicy) {
         case 4:
            if (!cascade) {
               break;
            }
         case 2:
            Graph2DView heightSource = sizedLabel.getView();
            if (heightSource == null) {
               break;
            }

            height = heightSource.getPreferredHeight();
            if (!cascade) {
               break;
            }
         case 3:
            Graph2DView sizeSource = sizedLabel.getView();
            if (sizeSource == null) {
               break;
            }

            width = sizeSource.getPreferredWidth();
            height = sizeSource.getPreferredHeight();
            if (!cascade) {
               break;
            }
         case 1:
            Graph2DView widthSource = sizedLabel.getView();
            if (widthSource != null) {
               width = widthSource.getPreferredWidth();
            }
         }

         // Written for every SizedLabel, whether or not a view override applied.
         sizedLabel.setContentSize(width, height);
      }

   }

   public boolean contains(GraphLabel label, double x, double y) {
      return label.getBox().contains(x, y, true);
   }
}
