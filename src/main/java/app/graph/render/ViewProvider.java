/*
 * Accessor that can also hand out the ViewItem it works on.
 */
package app.graph.render;

public interface ViewProvider extends app.reflect.Accessor {
   ViewItem getView();
}
