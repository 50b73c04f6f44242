/*
 * Tests two name-keyed registries: the ConfigRegistry reached through Realizer, whose named maps
 * of handlers are applied to realizers, and the ContextRegistry reached through Attachable, whose
 * named tool sets are attached to contexts. Each test builds a map with the registry's own factory
 * method and registers it under a name. It then checks lookup by name and type, that applying the
 * same name twice runs the handlers once, that unknown names throw IllegalArgumentException, and
 * that removal shows through the names view. The last test swaps in a recording RepaintManager to
 * check that each apply or attach repaints the canvas showing the realizer's or context's graph.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Size;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.RepaintManager;
import org.junit.jupiter.api.Test;

class RegistriesTest {

    @Test
    void configurationsApplyOnceByName() {
        ConfigRegistry registry = Realizer.getConfigRegistry();
        // Filled by the ConfigHandler below, so its size counts how often the configuration was
        // actually applied.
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
        // The set is fetched before "boxed" is registered, yet the asserts expect it to gain and
        // lose the name, so it is a live, read-only view and not a snapshot.
        Set names = registry.getConfigurationNames();
        registry.putConfiguration("boxed", map);
        assertTrue(names.contains("boxed"));
        assertSame(poly, registry.getByType("boxed", PolyConfig.class));
        assertNull(registry.getByType("boxed", TextConfig.class));
        assertNull(registry.getByType("none", PolyConfig.class));

        Realizer realizer = new Realizer();
        // The 10 by 40 size lies outside the provider's bounds: width 10 is expected to be raised
        // to the minimum 30 and height 40 lowered to the maximum 20.
        realizer.setSize(10, 40);
        registry.setConfiguration(realizer, "boxed");
        // A second call with the name the realizer already has must not run the handler again, so
        // applied stays at one.
        registry.setConfiguration(realizer, "boxed");
        assertEquals(1, applied.size());
        assertEquals(30, realizer.getWidth());
        assertEquals(20, realizer.getHeight());

        try {
            registry.setConfiguration(realizer, "none");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"none\"", e.getMessage());
        }
        registry.removeConfiguration("boxed");
        assertFalse(names.contains("boxed"));
        try {
            names.add("x");
            fail();
        } catch (UnsupportedOperationException e) {
        }
    }

    @Test
    void toolSetsAttachByName() {
        ContextRegistry registry = Attachable.getContextRegistry();
        Map map = registry.createDefaults();
        // createDefaults fills in the Renderer and Decorator entries that register checks for
        // further down.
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
        // Before any attach, a fresh context reports the registry's settings object as its
        // registry.
        assertSame(registry.getSettings(), Attachable.registryOf(context));
        registry.attach(context, "set");
        // Attaching the name the context already has must not call the writer again, so written
        // holds "set" once.
        registry.attach(context, "set");
        assertEquals(List.of("set"), written);
        try {
            registry.attach(context, "none");
            fail();
        } catch (IllegalArgumentException e) {
        }

        map.remove(Renderer.class);
        // The messages name other types than the map keys; with both entries missing the
        // PathCalculator message is expected, so the Decorator check comes before the Renderer
        // check.
        assertEquals("Need BendHandler instance!", registerFailure(registry, map));
        map.remove(Decorator.class);
        assertEquals("Need PathCalculator instance!", registerFailure(registry, map));
        // A failed register leaves no entry under the name it was given.
        assertFalse(registry.getNames().contains("bad"));
        registry.unregister("set");
        assertFalse(registry.getNames().contains("set"));
    }

    /**
     * Returns the exception message, or null when register accepts the map.
     */
    static String registerFailure(ContextRegistry registry, Map map) {
        try {
            registry.register("bad", map);
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    @Test
    void refreshRepaintsTheCanvasesOfTheRealizersGraph() {
        final List dirty = new ArrayList();
        // Records every component Swing marks dirty, instead of painting it, so the test can see
        // which canvas a registry call repaints.
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                dirty.add(c);
            }
        });
        try {
            Graph graph = new Graph();
            GraphCanvas canvas = new GraphCanvas(graph);
            Realizer realizer = new Realizer();
            graph.setView(graph.newRecord(), realizer);
            ConfigRegistry configs = Realizer.getConfigRegistry();
            configs.putConfiguration("plain", configs.createMap());
            Attachable context = new Attachable();
            graph.setView(graph.newRecord(), context);
            ContextRegistry tools = Attachable.getContextRegistry();
            tools.register("plain", tools.createDefaults());
            // Drops dirty regions caused by the setup above, so only the two calls under test are
            // counted.
            dirty.clear();
            configs.setConfiguration(realizer, "plain");
            assertEquals(List.of(canvas.getCanvasComponent()), dirty);
            tools.attach(context, "plain");
            assertEquals(List.of(canvas.getCanvasComponent(), canvas.getCanvasComponent()), dirty);
        } finally {
            // Passing null makes Swing create a default manager on the next lookup, so the
            // recording manager does not leak into other tests.
            RepaintManager.setCurrentManager(null);
        }
    }
}
