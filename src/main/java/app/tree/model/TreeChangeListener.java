package app.tree.model;

/**
 * Receives the changes of a tree.
 */
interface TreeChangeListener
{
   void handleChange(TreeChange change);
}
