/*
 * Immutable wrapper whose toString returns the text it was built with.
 */
package app.graph.render;

final class Caption {
   private final String text;

   Caption(String text) {
      this.text = text;
   }

   public String toString() {
      return this.text;
   }
}
