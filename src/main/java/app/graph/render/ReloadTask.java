/*
 * Command that restores the context to the state held by ContextCommand and then marks the context
 * unmodified.
 */
package app.graph.render;

class ReloadTask extends ContextCommand {
   private final GraphContext context;
   private final GraphEditorHost host;

   ReloadTask(GraphEditorHost host, GraphContext context) {
      super(host, context);
      this.host = host;
      this.context = context;
   }

   public void execute() {
      this.context.restoreState(this.state);
      // Done after the restore, so the context ends up unmodified whatever restoreState did to the
      // flag.
      this.context.setModified(false);
   }
}
