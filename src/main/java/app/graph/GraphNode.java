package app.graph;

import app.reflect.Record;
import app.reflect.Schema;

/**
 * A node of a ViewGraph, drawn with its appearance.
 */
public class GraphNode extends Record
{
   private final NodeAppearance appearance;
   
   public GraphNode(Schema graph, NodeAppearance appearance)
   {
      super(graph);
      this.appearance = appearance;
   }
   
   public NodeAppearance getAppearance()
   {
      return appearance;
   }
}
