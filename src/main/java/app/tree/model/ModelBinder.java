/*
 * Binds a schema to the value its ModelHolder keeps, and when the schema is a ViewGraph also adds
 * that value to it as a root node.
 */
package app.tree.model;

import app.graph.GraphNode;
import app.graph.ViewGraph;
import app.reflect.Schema;

class ModelBinder implements NodeBinder
{
   private final ModelHolder owner;
   
   ModelBinder(ModelHolder holder)
   {
      this.owner = holder;
   }
   
   public void applyToNode(Schema schema)
   {
      schema.setBinding(ModelHolder.getValue(owner));
      if(schema instanceof ViewGraph)
      {
         ((ViewGraph)schema).addRoot((GraphNode)ModelHolder.getValue(owner));
      }
   }
}
