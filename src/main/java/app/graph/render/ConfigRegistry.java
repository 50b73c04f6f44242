/*
 * Keeps named rendering configurations and applies them to realizers. putConfiguration turns a map
 * keyed by config class into a Configuration and stores it by name, and getByType reads one slot
 * of a stored configuration back. setConfiguration looks a name up and, if the realizer's
 * configuration changes, runs applyConfiguration on it. applyNewConfiguration builds a
 * configuration and applies it without storing it.
 */
package app.graph.render;

import app.graph.render.tree.TreeNodeConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry
{
    private final Configuration defaultConfig;
    /**
     * Maps each name to its Configuration; a put with an existing name replaces the earlier entry.
     */
    Map configurations;
    Set configurationNames;

    public Map createMap()
    {
        return new HashMap();
    }

    public void putConfiguration(String name, Map map)
    {
        // A fresh Configuration is built on every put, so a realizer still holding the earlier
        // object for this name sees a different reference and re-applies on its next
        // setConfiguration.
        Configuration configuration = createConfiguration(name, map);
        configurations.put(name, configuration);
    }

    public Object getByType(String name, Class type)
    {
        // Returns null for an unknown name; the class is matched by identity, so a subclass or any
        // class not listed below also yields null.
        Configuration configuration = (Configuration)configurations.get(name);
        if(configuration == null)
            return null;
        if(type == PolyConfig.class)
            return configuration.polyConfig;
        if(type == TextConfig.class)
            return configuration.textConfig;
        if(type == ByteResolver.class)
            return configuration.byteResolver;
        if(type == ArrowConfig.class)
            return configuration.arrowConfig;
        if(type == NodeConfig.class)
            return configuration.nodeConfig;
        if(type == EdgeConfig.class)
            return configuration.edgeConfig;
        if(type == PortConfig.class)
            return configuration.portConfig;
        if(type == LabelConfig.class)
            return configuration.labelConfig;
        if(type == ClipConfig.class)
            return configuration.clipConfig;
        if(type == SizeConfig.class)
            return configuration.sizeConfig;
        if(type == EdgeLabelConfig.class)
            return configuration.edgeLabelConfig;
        if(type == TreeNodeConfig.class)
            return configuration.treeNodeConfig;
        if(type == SizeProvider.class)
            return configuration.sizeProvider;
        if(type == ConfigHandler.class)
            return configuration.handler;
        if(type == LayoutConfig.class)
            return configuration.layoutConfig;
        if(type == ViewConfig.class)
            return configuration.viewConfig;
        if(type == FallbackConfig.class)
            return configuration.fallback;
        else
            return null;
    }

    Configuration getDefaultConfiguration()
    {
        return defaultConfig;
    }

    Configuration getConfiguration(String name)
    {
        // Unlike getByType, a missing name is an error here, and the IllegalArgumentException
        // reaches setConfiguration's caller.
        Configuration configuration = (Configuration)configurations.get(name);
        if(configuration == null)
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        else
            return configuration;
    }

    public void setConfiguration(Realizer realizer, String name)
    {
        Configuration configuration = getConfiguration(name);
        // The comparison is by reference, so setting the configuration a realizer already holds
        // skips the handler, updateState and refresh.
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

    public void removeConfiguration(String name)
    {
        configurations.remove(name);
    }

    static void applyConfiguration(Realizer realizer)
    {
        // The handler is optional; it runs before updateState and refresh, so both of them see
        // whatever it changed on the realizer.
        ConfigHandler handler = realizer.configuration.handler;
        if(handler != null)
            handler.apply(realizer);
        realizer.updateState();
        realizer.refresh();
    }

    static void applyNewConfiguration(Realizer realizer, String name, Map map)
    {
        // The new configuration is not put in the registry, so it is absent from
        // getConfigurationNames and cannot be found by name.
        realizer.configuration = createConfiguration(name, map);
        applyConfiguration(realizer);
    }

    private static Configuration createConfiguration(String name, Map map)
    {
        // Each slot is read with its own class as key; an absent key leaves that slot null, and a
        // value of the wrong type throws ClassCastException here.
        Configuration configuration = new Configuration(name);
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
        // The default configuration is built from a name alone and never put in the map, so
        // getConfiguration cannot return it.
        defaultConfig = new Configuration("DEFAULT");
        configurations = new HashMap();
        // keySet is a view of the map, so this set follows later puts and removes while callers
        // cannot change the map through it.
        configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    ConfigRegistry(ConfigAccess access)
    {
        this();
    }
}
