package app.tree.model;

import app.reflect.Schema;

/**
 * Binds a value to the schema of a node.
 */
interface NodeBinder
{
   void applyToNode(Schema schema);
}
