/*
 * Keeps named ToolRegistry bundles, each holding one instance per tool type, and applies them to
 * Attachable contexts. register builds a bundle from a map keyed by type Class objects, get reads
 * one tool back by name and type, and attach swaps a context's bundle, lets its writer see the
 * context and refreshes it. The type Class objects are loaded lazily and cached in static fields
 * of Attachable, which every method here shares. A separate default bundle with a renderer and a
 * decorator is built at construction and is never part of the named bindings.
 */
package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ContextRegistry {

	/**
	 * map of names to registries
	 */
	Map bindings;

	/**
	 * default registry
	 */
	private final ToolRegistry defaults;

	/**
	 * unmodifiable view of the registered names
	 */
	Set names;

	/**
	 * create the registry with its defaults
	 */
	private ContextRegistry() {
		// The default bundle gets only a renderer and a decorator; its other tool slots stay as
		// the ToolRegistry constructor leaves them.
		defaults = new ToolRegistry("DEFAULT");
		defaults.renderer = new DefaultRenderer();
		defaults.decorator = new DefaultDecorator();
		bindings = new HashMap();
		// names is a live read-only view over the key set, so later register and unregister calls
		// show up in it without rebuilding it.
		names = Collections.unmodifiableSet(bindings.keySet());
	}

	/**
	 * create a map holding the default instances by type
	 *
	 * @return				map of types to default instances
	 */
	public Map createDefaults() {
		// Returns a fresh map on each call, keyed by the Renderer and Decorator Class objects in
		// the shape register expects; passing it straight to register yields a bundle with just
		// those two slots set, which passes both required checks.
		Map map = new HashMap();
		// The conditional loads the Class only while the shared static field is null and stores it
		// there, so later lookups reuse the cached object.
		map.put(Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("app.graph.render.Renderer")
						: Attachable.rendererClass, 
				new DefaultRenderer());
		map.put(Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("app.graph.render.Decorator")
						: Attachable.decoratorClass, 
				new DefaultDecorator());
		return map;
	}

	/**
	 * register the instances of a map under a name;
	 * the path calculator and the bend handler are required
	 *
	 * @param name		registry name
	 * @param map			map of types to instances
	 */
	public void register(String name, Map map) {
		// Each of the sixteen slots is filled by map.get with its matching Class key; absent types
		// become null, entries under other keys are ignored, and a value of the wrong type throws
		// ClassCastException at its cast.
		ToolRegistry style = new ToolRegistry(name);
		style.loader = (Loader)map.get(Attachable.loaderClass == null 
				? Attachable.loaderClass = Attachable.loadClass("app.graph.render.Loader")
						: Attachable.loaderClass);
		style.painter = (Painter)map.get(Attachable.painterClass == null 
				? Attachable.painterClass = Attachable.loadClass("app.graph.render.Painter")
						: Attachable.painterClass);
		style.resolver = (Resolver)map.get(Attachable.resolverClass == null 
				? Attachable.resolverClass = Attachable.loadClass("app.graph.render.Resolver")
						: Attachable.resolverClass);
		style.transformer = (Transformer)map.get(Attachable.transformerClass == null 
				? Attachable.transformerClass = Attachable.loadClass("app.graph.render.Transformer")
						: Attachable.transformerClass);
		style.editor = (Editor)map.get(Attachable.editorClass == null 
				? Attachable.editorClass = Attachable.loadClass("app.graph.render.Editor")
						: Attachable.editorClass);
		style.decorator = (Decorator)map.get(Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("app.graph.render.Decorator")
						: Attachable.decoratorClass);
		style.hitTester = (HitTester)map.get(Attachable.hitTesterClass == null 
				? Attachable.hitTesterClass = Attachable.loadClass("app.graph.render.HitTester")
						: Attachable.hitTesterClass);
		style.mapper = (Mapper)map.get(Attachable.mapperClass == null 
				? Attachable.mapperClass = Attachable.loadClass("app.graph.render.Mapper")
						: Attachable.mapperClass);
		style.finder = (Finder)map.get(Attachable.finderClass == null 
				? Attachable.finderClass = Attachable.loadClass("app.graph.render.Finder")
						: Attachable.finderClass);
		style.reader = (InputReader)map.get(Attachable.readerClass == null 
				? Attachable.readerClass = Attachable.loadClass("app.graph.render.InputReader")
						: Attachable.readerClass);
		style.renderer = (Renderer)map.get(Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("app.graph.render.Renderer")
						: Attachable.rendererClass);
		style.pathVisitor = (PathVisitor)map.get(Attachable.pathVisitorClass == null 
				? Attachable.pathVisitorClass = Attachable.loadClass("app.graph.render.PathVisitor")
						: Attachable.pathVisitorClass);
		style.handler = (ElementHandler)map.get(Attachable.handlerClass == null 
				? Attachable.handlerClass = Attachable.loadClass("app.graph.render.ElementHandler")
						: Attachable.handlerClass);
		style.writer = (OutputWriter)map.get(Attachable.writerClass == null 
				? Attachable.writerClass = Attachable.loadClass("app.graph.render.OutputWriter")
						: Attachable.writerClass);
		style.manager = (Manager)map.get(Attachable.managerClass == null 
				? Attachable.managerClass = Attachable.loadClass("app.graph.render.Manager")
						: Attachable.managerClass);
		style.factory = (Factory)map.get(Attachable.factoryClass == null 
				? Attachable.factoryClass = Attachable.loadClass("app.graph.render.Factory")
						: Attachable.factoryClass);
		// Only the decorator and renderer slots are required; a missing one throws
		// IllegalArgumentException before anything is stored, so a binding already held under the
		// same name stays in place.
		if (style.decorator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (style.renderer == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		// A repeated name replaces the earlier bundle, because HashMap.put overwrites the old
		// value.
		bindings.put(name, style);
	}

	/**
	 * look up the instance of a type registered under a name
	 *
	 * @param style		registry name
	 * @param key			type of the instance
	 * @return				the instance, or null if name or type is unknown
	 */
	public Object get(String style, Class key) {
		// An unknown name returns null before any type is compared.
		ToolRegistry registry = (ToolRegistry)bindings.get(style);
		if (registry == null) {
			return null;
		}
		// Keys are compared by identity with the cached Class objects, so any class other than the
		// exact sixteen types, a subtype included, falls through to null.
		if ((Attachable.loaderClass == null 
				? Attachable.loaderClass = Attachable.loadClass("app.graph.render.Loader")
						: Attachable.loaderClass) == key)
			return registry.loader;
		if ((Attachable.painterClass == null 
				? Attachable.painterClass = Attachable.loadClass("app.graph.render.Painter")
						: Attachable.painterClass) == key)
			return registry.painter;
		if ((Attachable.resolverClass == null 
				? Attachable.resolverClass = Attachable.loadClass("app.graph.render.Resolver")
						: Attachable.resolverClass) == key)
			return registry.resolver;
		if ((Attachable.transformerClass == null 
				? Attachable.transformerClass = Attachable.loadClass("app.graph.render.Transformer")
						: Attachable.transformerClass) == key)
			return registry.transformer;
		if ((Attachable.editorClass == null 
				? Attachable.editorClass = Attachable.loadClass("app.graph.render.Editor")
						: Attachable.editorClass) == key)
			return registry.editor;
		if ((Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("app.graph.render.Decorator")
						: Attachable.decoratorClass) == key)
			return registry.decorator;
		if ((Attachable.hitTesterClass == null 
				? Attachable.hitTesterClass = Attachable.loadClass("app.graph.render.HitTester")
						: Attachable.hitTesterClass) == key)
			return registry.hitTester;
		if ((Attachable.mapperClass == null 
				? Attachable.mapperClass = Attachable.loadClass("app.graph.render.Mapper")
						: Attachable.mapperClass) == key)
			return registry.mapper;
		if ((Attachable.finderClass == null 
				? Attachable.finderClass = Attachable.loadClass("app.graph.render.Finder")
						: Attachable.finderClass) == key)
			return registry.finder;
		if ((Attachable.readerClass == null 
				? Attachable.readerClass = Attachable.loadClass("app.graph.render.InputReader")
						: Attachable.readerClass) == key)
			return registry.reader;
		if ((Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("app.graph.render.Renderer")
						: Attachable.rendererClass) == key)
			return registry.renderer;
		if ((Attachable.pathVisitorClass == null 
				? Attachable.pathVisitorClass = Attachable.loadClass("app.graph.render.PathVisitor")
						: Attachable.pathVisitorClass) == key)
			return registry.pathVisitor;
		if ((Attachable.handlerClass == null 
				? Attachable.handlerClass = Attachable.loadClass("app.graph.render.ElementHandler")
						: Attachable.handlerClass) == key)
			return registry.handler;
		if ((Attachable.writerClass == null 
				? Attachable.writerClass = Attachable.loadClass("app.graph.render.OutputWriter")
						: Attachable.writerClass) == key)
			return registry.writer;
		if ((Attachable.managerClass == null 
				? Attachable.managerClass = Attachable.loadClass("app.graph.render.Manager")
						: Attachable.managerClass) == key)
			return registry.manager;
		if ((Attachable.factoryClass == null 
				? Attachable.factoryClass = Attachable.loadClass("app.graph.render.Factory")
						: Attachable.factoryClass) == key)
			return registry.factory;
		return null;
	}

	/**
	 * the default registry
	 *
	 * @return				the default registry
	 */
	ToolRegistry getSettings() {
		// Hands out the one shared default bundle, so a change made through the result is seen by
		// every caller.
		return defaults;
	}

	/**
	 * apply a named registry to a context;
	 * unknown names are rejected
	 *
	 * @param context			the context to apply the registry to
	 * @param identifier		name of the registry
	 */
	public void attach(Attachable context, String identifier) {
		// An unknown name throws IllegalArgumentException before the context is touched.
		ToolRegistry registry = (ToolRegistry)bindings.get(identifier);
		if (registry == null)
			throw new IllegalArgumentException();
		// When the context already holds this exact bundle nothing happens: no write and no
		// refresh.
		if (Attachable.registryOf(context) != registry) {
			Attachable.setRegistry(context, registry);
			// The order matters: the new bundle is set first, its writer is read back through
			// registryOf and given the context, and only then does the context refresh.
			if (Attachable.registryOf(context).writer != null) {
				Attachable.registryOf(context).writer.write(context);
			}
			context.refresh();
			if (Graph2DView.traceEnabled) {
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * the registered names
	 *
	 * @return	unmodifiable set of registered names
	 */
	public Set getNames() {
		// Returns the same view instance each time; callers cannot add or remove names through it.
		return names;
	}

	/**
	 * remove a registered name
	 *
	 * @param name		name to remove
	 */
	public void unregister(String name) {
		// Removing an unknown name does nothing; since only the map entry goes, contexts that were
		// attached to the removed bundle keep it.
		bindings.remove(name);
	}

	/**
	 * Builds the registry through the private constructor, so defaults, bindings and names are set
	 * up the same way.
	 */
	ContextRegistry(ConstructorToken token) {
		this();
	}
}
