package app.graph;

/**
 * Puts a node appearance together from parts, one of them the root.
 */
public interface GraphBuilder
{
   void add(NodeAppearance part);
   
   void setRoot(NodeAppearance part);
   
   NodeAppearance build();
}
