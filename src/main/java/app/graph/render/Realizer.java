package app.graph.render;

import app.geom.Size;
import java.util.ArrayList;
import java.util.List;

/**
 * A node realizer whose parts come from a named configuration of the ConfigRegistry, with ports
 * placed relative to its box.
 */
public class Realizer extends Graph2DView {

    private static ConfigRegistry configRegistry;

    Configuration configuration;
    private final List ports = new ArrayList();

    /**
     * A realizer with the default configuration and one port at its center.
     */
    public Realizer() {
        configuration = getConfigRegistry().getDefaultConfiguration();
        ports.add(new PortAnchor(this, new PortParameter(new PortModel(), 0, 0)));
    }

    /**
     * A copy of the prototype's box, configuration and ports.
     */
    public Realizer(Realizer prototype) {
        configuration = prototype.configuration;
        setFrame(prototype.getX(), prototype.getY(), prototype.getWidth(), prototype.getHeight());
        for (int i = 0; i < prototype.ports.size(); i++) {
            ports.add(new PortAnchor(this, prototype.getPort(i).getParameter()));
        }
    }

    public static ConfigRegistry getConfigRegistry() {
        if (configRegistry == null) {
            configRegistry = new ConfigRegistry(null);
        }
        return configRegistry;
    }

    public PortAnchor getPort(int index) {
        return (PortAnchor) ports.get(index);
    }

    public void setFrame(double x, double y, double width, double height) {
        setLocation(x, y);
        setSize(width, height);
    }

    /**
     * Keeps the size within the minimum and maximum of the configuration's size provider.
     */
    public void updateState() {
        SizeProvider provider = configuration.sizeProvider;
        if (provider == null) {
            return;
        }
        double width = getWidth();
        double height = getHeight();
        Size min = provider.getMinimumSize(this);
        if (min != null) {
            width = Math.max(width, min.getWidth());
            height = Math.max(height, min.getHeight());
        }
        Size max = provider.getMaximumSize(this);
        if (max != null) {
            width = Math.min(width, max.getWidth());
            height = Math.min(height, max.getHeight());
        }
        setSize(width, height);
    }
}
