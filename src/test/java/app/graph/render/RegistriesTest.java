package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Size;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class RegistriesTest {

    @Test
    void configurationsApplyOnceByName() {
        ConfigRegistry registry = Realizer.getConfigRegistry();
        final List applied = new ArrayList();
        Map map = registry.createMap();
        map.put(ConfigHandler.class, new ConfigHandler() {
            public void apply(Realizer realizer) {
                applied.add(realizer);
            }
        });
        map.put(SizeProvider.class, new SizeProvider() {
            public Size getMinimumSize(Graph2DView view) {
                return new Size(30, 10);
            }

            public Size getMaximumSize(Graph2DView view) {
                return new Size(50, 20);
            }
        });
        PolyConfig poly = new PolyConfig() {
        };
        map.put(PolyConfig.class, poly);
        Set names = registry.getConfigurationNames();
        registry.putConfiguration("boxed", map);
        assertTrue(names.contains("boxed"));
        assertSame(poly, registry.getByType("boxed", PolyConfig.class));
        assertNull(registry.getByType("boxed", TextConfig.class));
        assertNull(registry.getByType("none", PolyConfig.class));

        Realizer realizer = new Realizer();
        realizer.setSize(10, 40);
        registry.setConfiguration(realizer, "boxed");
        registry.setConfiguration(realizer, "boxed");
        assertEquals(1, applied.size());
        assertEquals(30, realizer.getWidth());
        assertEquals(20, realizer.getHeight());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> registry.setConfiguration(realizer, "none"));
        assertEquals("Given configuration for GenericNodeRealizer does not exist: \"none\"", e.getMessage());
        registry.removeConfiguration("boxed");
        assertFalse(names.contains("boxed"));
        assertThrows(UnsupportedOperationException.class, () -> names.add("x"));
    }

    @Test
    void toolSetsAttachByName() {
        ContextRegistry registry = Attachable.getContextRegistry();
        Map map = registry.createDefaults();
        assertTrue(map.get(Renderer.class) instanceof DefaultRenderer);
        assertTrue(map.get(Decorator.class) instanceof DefaultDecorator);
        final List written = new ArrayList();
        map.put(OutputWriter.class, new OutputWriter() {
            public void write(Attachable context) {
                written.add(Attachable.registryOf(context).name);
            }
        });
        registry.register("set", map);
        assertSame(map.get(Renderer.class), registry.get("set", Renderer.class));
        assertNull(registry.get("set", Loader.class));
        assertNull(registry.get("none", Renderer.class));
        assertTrue(registry.getNames().contains("set"));

        Attachable context = new Attachable();
        assertSame(registry.getSettings(), Attachable.registryOf(context));
        registry.attach(context, "set");
        registry.attach(context, "set");
        assertEquals(List.of("set"), written);
        assertThrows(IllegalArgumentException.class, () -> registry.attach(context, "none"));

        map.remove(Renderer.class);
        assertEquals("Need BendHandler instance!", assertThrows(IllegalArgumentException.class, () -> registry.register("bad", map)).getMessage());
        map.remove(Decorator.class);
        assertEquals("Need PathCalculator instance!", assertThrows(IllegalArgumentException.class, () -> registry.register("bad", map)).getMessage());
        assertFalse(registry.getNames().contains("bad"));
        registry.unregister("set");
        assertFalse(registry.getNames().contains("set"));
    }
}
