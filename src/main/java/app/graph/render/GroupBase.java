package app.graph.render;

import app.reflect.Schema;

/**
 * Base of groups anchored at a schema.
 */
abstract class GroupBase {
   final Schema anchor;

   GroupBase(Schema anchor) {
      this.anchor = anchor;
   }
}
