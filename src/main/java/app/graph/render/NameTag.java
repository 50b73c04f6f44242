/*
 * Immutable holder whose toString returns the text given at construction.
 */
package app.graph.render;

final class NameTag {
   private final String text;

   NameTag(String text) {
      this.text = text;
   }

   public String toString() {
      return this.text;
   }
}
