package app.graph.render;

/**
 * The kinds of graph actions; each one's name is the action's name.
 */
public enum ActionKind {
   ADD_GROUP,
   GROUP_SELECTION
}
