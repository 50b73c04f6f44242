/*
 * Holds a configuration's name and one slot per part type. The slots are package fields that stay
 * null until set, so any reader of a part has to allow for null.
 */
package app.graph.render;

import app.graph.render.tree.TreeNodeConfig;

/**
 * A named realizer configuration: one optional part per type.
 */
final class Configuration {
    final String name;
    PolyConfig polyConfig;
    TextConfig textConfig;
    ByteResolver byteResolver;
    ArrowConfig arrowConfig;
    NodeConfig nodeConfig;
    EdgeConfig edgeConfig;
    PortConfig portConfig;
    LabelConfig labelConfig;
    ClipConfig clipConfig;
    SizeConfig sizeConfig;
    EdgeLabelConfig edgeLabelConfig;
    TreeNodeConfig treeNodeConfig;
    SizeProvider sizeProvider;
    ConfigHandler handler;
    LayoutConfig layoutConfig;
    ViewConfig viewConfig;
    FallbackConfig fallback;

    Configuration(String name) {
        this.name = name;
    }
}
