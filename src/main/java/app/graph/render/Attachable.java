/*
 * A Graph2DView whose tool registry starts as the settings of the one shared ContextRegistry.
 * Package code can read that registry or swap it through the static registryOf and setRegistry.
 * loadClass resolves class names for the package.
 */
package app.graph.render;

/**
 * A realizer that a named tool set of the ContextRegistry is attached to. It starts with the
 * registry's default set.
 */
public class Attachable extends Graph2DView {

    static Class loaderClass;
    static Class painterClass;
    static Class resolverClass;
    static Class transformerClass;
    static Class editorClass;
    static Class decoratorClass;
    static Class hitTesterClass;
    static Class mapperClass;
    static Class finderClass;
    static Class readerClass;
    static Class rendererClass;
    static Class pathVisitorClass;
    static Class handlerClass;
    static Class writerClass;
    static Class managerClass;
    static Class factoryClass;

    private static ContextRegistry contextRegistry;

    private ToolRegistry registry;

    public Attachable() {
        // Each new instance takes the registry's settings at construction; later swaps go through
        // setRegistry.
        registry = getContextRegistry().getSettings();
    }

    public static ContextRegistry getContextRegistry() {
        // Made on the first call with a null argument and reused afterwards, so all instances
        // share one ContextRegistry.
        if (contextRegistry == null) {
            contextRegistry = new ContextRegistry(null);
        }
        return contextRegistry;
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrows as an unchecked error, so callers need not handle ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static ToolRegistry registryOf(Attachable context) {
        return context.registry;
    }

    static void setRegistry(Attachable context, ToolRegistry registry) {
        context.registry = registry;
    }
}
