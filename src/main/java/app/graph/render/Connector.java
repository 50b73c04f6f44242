package app.graph.render;

/**
 * Connects a source to a target; the editor host's router.
 */
public interface Connector {
   void connect(Object source, Object target);
}
