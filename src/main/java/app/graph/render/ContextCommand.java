package app.graph.render;

/**
 * A task on a graph context; it saves the context's state when it is made.
 */
abstract class ContextCommand extends Task {
   final Object state;

   ContextCommand(GraphEditorHost host, GraphContext context) {
      this.state = context.getState();
   }

   public abstract void execute();
}
