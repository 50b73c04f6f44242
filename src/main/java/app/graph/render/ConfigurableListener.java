/*
 * Interface combining app.base.Listener and app.base.Configurable, adding no members.
 */
package app.graph.render;

interface ConfigurableListener extends app.base.Listener, app.base.Configurable {
}
