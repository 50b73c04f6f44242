package app.graph;

import app.reflect.Schema;

/**
 * Makes the graphs that subclasses fill from a data source.
 */
public abstract class AbstractLayoutFactory
{
   public Schema createGraph(Object ds)
   {
      return new ViewGraph();
   }
}
