package app.graph.render;

import app.graph.render.tree.TreeNodeConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named configurations. Each configuration holds one optional part per type, looked up
 * by the type's Class object.
 */
public final class ConfigRegistry
{
    private final Configuration defaultConfig;
    Map configurations;
    Set configurationNames;

    public Map createMap()
    {
        return new HashMap();
    }

    public void putConfiguration(String s, Map map)
    {
        Configuration configuration = createConfiguration(s, map);
        // An existing name is replaced. Realizers that already hold the old configuration keep
        // that object, because setConfiguration stores the object, not the name.
        configurations.put(s, configuration);
    }

    /**
     * Returns null if the name is unknown, if the type is not one of those listed, or if no part
     * of that type was supplied.
     */
    public Object getByType(String s, Class class1)
    {
        Configuration configuration = (Configuration)configurations.get(s);
        if(configuration == null)
            return null;
        if(class1 == PolyConfig.class)
            return configuration.polyConfig;
        if(class1 == TextConfig.class)
            return configuration.textConfig;
        if(class1 == ByteResolver.class)
            return configuration.byteResolver;
        if(class1 == ArrowConfig.class)
            return configuration.arrowConfig;
        if(class1 == NodeConfig.class)
            return configuration.nodeConfig;
        if(class1 == EdgeConfig.class)
            return configuration.edgeConfig;
        if(class1 == PortConfig.class)
            return configuration.portConfig;
        if(class1 == LabelConfig.class)
            return configuration.labelConfig;
        if(class1 == ClipConfig.class)
            return configuration.clipConfig;
        if(class1 == SizeConfig.class)
            return configuration.sizeConfig;
        if(class1 == EdgeLabelConfig.class)
            return configuration.edgeLabelConfig;
        if(class1 == TreeNodeConfig.class)
            return configuration.treeNodeConfig;
        if(class1 == SizeProvider.class)
            return configuration.sizeProvider;
        if(class1 == ConfigHandler.class)
            return configuration.handler;
        if(class1 == LayoutConfig.class)
            return configuration.layoutConfig;
        if(class1 == ViewConfig.class)
            return configuration.viewConfig;
        if(class1 == FallbackConfig.class)
            return configuration.fallback;
        else
            return null;
    }

    Configuration getDefaultConfiguration()
    {
        return defaultConfig;
    }

    Configuration getConfiguration(String s)
    {
        Configuration configuration = (Configuration)configurations.get(s);
        if(configuration == null)
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + s + "\"");
        else
            return configuration;
    }

    public void setConfiguration(Realizer realizer, String s)
    {
        Configuration configuration = getConfiguration(s);
        // The check is by identity. Setting the same configuration again skips applying it, so the
        // handler, updateState and refresh do not run twice.
        if(realizer.configuration != configuration)
        {
            realizer.configuration = configuration;
            applyConfiguration(realizer);
        }
    }

    public Set getConfigurationNames()
    {
        return configurationNames;
    }

    public void removeConfiguration(String s)
    {
        // Removing a name does not touch realizers that already use that configuration.
        configurations.remove(s);
    }

    static void applyConfiguration(Realizer realizer)
    {
        // The handler runs before updateState and refresh. A null handler skips only that step.
        ConfigHandler handler = realizer.configuration.handler;
        if(handler != null)
            handler.apply(realizer);
        realizer.updateState();
        realizer.refresh();
    }

    static void applyNewConfiguration(Realizer realizer, String s, Map map)
    {
        // This configuration is never stored in configurations, so its name is not listed in
        // getConfigurationNames.
        realizer.configuration = createConfiguration(s, map);
        applyConfiguration(realizer);
    }

    private static Configuration createConfiguration(String s, Map map)
    {
        // Each part is looked up by its Class key and is null if absent. A value of the wrong type
        // makes the cast throw ClassCastException.
        Configuration configuration = new Configuration(s);
        configuration.polyConfig = (PolyConfig)map.get(PolyConfig.class);
        configuration.textConfig = (TextConfig)map.get(TextConfig.class);
        configuration.byteResolver = (ByteResolver)map.get(ByteResolver.class);
        configuration.arrowConfig = (ArrowConfig)map.get(ArrowConfig.class);
        configuration.nodeConfig = (NodeConfig)map.get(NodeConfig.class);
        configuration.edgeConfig = (EdgeConfig)map.get(EdgeConfig.class);
        configuration.portConfig = (PortConfig)map.get(PortConfig.class);
        configuration.labelConfig = (LabelConfig)map.get(LabelConfig.class);
        configuration.clipConfig = (ClipConfig)map.get(ClipConfig.class);
        configuration.sizeConfig = (SizeConfig)map.get(SizeConfig.class);
        configuration.edgeLabelConfig = (EdgeLabelConfig)map.get(EdgeLabelConfig.class);
        configuration.treeNodeConfig = (TreeNodeConfig)map.get(TreeNodeConfig.class);
        configuration.sizeProvider = (SizeProvider)map.get(SizeProvider.class);
        configuration.handler = (ConfigHandler)map.get(ConfigHandler.class);
        configuration.layoutConfig = (LayoutConfig)map.get(LayoutConfig.class);
        configuration.viewConfig = (ViewConfig)map.get(ViewConfig.class);
        configuration.fallback = (FallbackConfig)map.get(FallbackConfig.class);
        return configuration;
    }

    private ConfigRegistry()
    {
        // The default configuration is not in configurations, so getConfiguration("DEFAULT")
        // throws unless that name is also put.
        defaultConfig = new Configuration("DEFAULT");
        configurations = new HashMap();
        // This is a live, read-only view of the map's keys. It reflects later puts and removes,
        // and callers cannot change the map through it.
        configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    ConfigRegistry(ConfigAccess configaccess)
    {
        this();
    }
}
