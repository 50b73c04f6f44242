package app.graph.render;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds named tool registries, plus a default registry that has only a renderer and a decorator.
 * Instances come only through the ConstructorToken constructor.
 */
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
		defaults = new ToolRegistry("DEFAULT");
		defaults.renderer = new DefaultRenderer();
		defaults.decorator = new DefaultDecorator();
		bindings = new HashMap();
		// This view is live: later registrations and removals show up in it without copying.
		names = Collections.unmodifiableSet(bindings.keySet());
	}

	/**
	 * create a map holding the default instances by type
	 *
	 * @return				map of types to default instances
	 */
	public Map createDefaults() {
		Map map = new HashMap();
		// Each type class is loaded on first use and cached in a static field on Attachable. Later
		// calls reuse the cached class.
		map.put(Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("I.i.Cn")
						: Attachable.rendererClass, 
				new DefaultRenderer());
		map.put(Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("I.i._K")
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
		// Types missing from the map leave their field null, and other keys are ignored.
		// Registering an existing name replaces its registry.
		ToolRegistry style = new ToolRegistry(name);
		style.loader = (_t)map.get(Attachable.loaderClass == null 
				? Attachable.loaderClass = Attachable.loadClass("I.i._t")
						: Attachable.loaderClass);
		style.painter = (ee)map.get(Attachable.painterClass == null 
				? Attachable.painterClass = Attachable.loadClass("I.i.ee")
						: Attachable.painterClass);
		style.resolver = (_u)map.get(Attachable.resolverClass == null 
				? Attachable.resolverClass = Attachable.loadClass("I.i._u")
						: Attachable.resolverClass);
		style.transformer = (T6)map.get(Attachable.transformerClass == null 
				? Attachable.transformerClass = Attachable.loadClass("I.i.T6")
						: Attachable.transformerClass);
		style.editor = (ez)map.get(Attachable.editorClass == null 
				? Attachable.editorClass = Attachable.loadClass("I.i.ez")
						: Attachable.editorClass);
		style.decorator = (_K)map.get(Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("I.i._K")
						: Attachable.decoratorClass);
		style.hitTester = (eV)map.get(Attachable.hitTesterClass == null 
				? Attachable.hitTesterClass = Attachable.loadClass("I.i.eV")
						: Attachable.hitTesterClass);
		style.mapper = (iR)map.get(Attachable.mapperClass == null 
				? Attachable.mapperClass = Attachable.loadClass("I.i.iR")
						: Attachable.mapperClass);
		style.finder = (i8)map.get(Attachable.finderClass == null 
				? Attachable.finderClass = Attachable.loadClass("I.i.i8")
						: Attachable.finderClass);
		style.reader = (_R)map.get(Attachable.readerClass == null 
				? Attachable.readerClass = Attachable.loadClass("I.i._R")
						: Attachable.readerClass);
		style.renderer = (Cn)map.get(Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("I.i.Cn")
						: Attachable.rendererClass);
		style.pathVisitor = (eR)map.get(Attachable.pathVisitorClass == null 
				? Attachable.pathVisitorClass = Attachable.loadClass("I.i.eR")
						: Attachable.pathVisitorClass);
		style.handler = (er)map.get(Attachable.handlerClass == null 
				? Attachable.handlerClass = Attachable.loadClass("I.i.er")
						: Attachable.handlerClass);
		style.writer = (_6)map.get(Attachable.writerClass == null 
				? Attachable.writerClass = Attachable.loadClass("I.i._6")
						: Attachable.writerClass);
		style.manager = (TN)map.get(Attachable.managerClass == null 
				? Attachable.managerClass = Attachable.loadClass("I.i.TN")
						: Attachable.managerClass);
		style.factory = (it)map.get(Attachable.factoryClass == null 
				? Attachable.factoryClass = Attachable.loadClass("I.i.it")
						: Attachable.factoryClass);
		// Only the decorator and the renderer are required, and the others may be null. The checks
		// run before the put, so a rejected map leaves the bindings unchanged.
		if (style.decorator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (style.renderer == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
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
		// An unknown name returns null before any type class is loaded.
		ToolRegistry registry = (ToolRegistry)bindings.get(style);
		if (registry == null) {
			return null;
		}
		// Keys match by identity against the exact listed types, so a subtype of one of them
		// returns null.
		if ((Attachable.loaderClass == null 
				? Attachable.loaderClass = Attachable.loadClass("I.i._t")
						: Attachable.loaderClass) == key)
			return registry.loader;
		if ((Attachable.painterClass == null 
				? Attachable.painterClass = Attachable.loadClass("I.i.ee")
						: Attachable.painterClass) == key)
			return registry.painter;
		if ((Attachable.resolverClass == null 
				? Attachable.resolverClass = Attachable.loadClass("I.i._u")
						: Attachable.resolverClass) == key)
			return registry.resolver;
		if ((Attachable.transformerClass == null 
				? Attachable.transformerClass = Attachable.loadClass("I.i.T6")
						: Attachable.transformerClass) == key)
			return registry.transformer;
		if ((Attachable.editorClass == null 
				? Attachable.editorClass = Attachable.loadClass("I.i.ez")
						: Attachable.editorClass) == key)
			return registry.editor;
		if ((Attachable.decoratorClass == null 
				? Attachable.decoratorClass = Attachable.loadClass("I.i._K")
						: Attachable.decoratorClass) == key)
			return registry.decorator;
		if ((Attachable.hitTesterClass == null 
				? Attachable.hitTesterClass = Attachable.loadClass("I.i.eV")
						: Attachable.hitTesterClass) == key)
			return registry.hitTester;
		if ((Attachable.mapperClass == null 
				? Attachable.mapperClass = Attachable.loadClass("I.i.iR")
						: Attachable.mapperClass) == key)
			return registry.mapper;
		if ((Attachable.finderClass == null 
				? Attachable.finderClass = Attachable.loadClass("I.i.i8")
						: Attachable.finderClass) == key)
			return registry.finder;
		if ((Attachable.readerClass == null 
				? Attachable.readerClass = Attachable.loadClass("I.i._R")
						: Attachable.readerClass) == key)
			return registry.reader;
		if ((Attachable.rendererClass == null 
				? Attachable.rendererClass = Attachable.loadClass("I.i.Cn")
						: Attachable.rendererClass) == key)
			return registry.renderer;
		if ((Attachable.pathVisitorClass == null 
				? Attachable.pathVisitorClass = Attachable.loadClass("I.i.eR")
						: Attachable.pathVisitorClass) == key)
			return registry.pathVisitor;
		if ((Attachable.handlerClass == null 
				? Attachable.handlerClass = Attachable.loadClass("I.i.er")
						: Attachable.handlerClass) == key)
			return registry.handler;
		if ((Attachable.writerClass == null 
				? Attachable.writerClass = Attachable.loadClass("I.i._6")
						: Attachable.writerClass) == key)
			return registry.writer;
		if ((Attachable.managerClass == null 
				? Attachable.managerClass = Attachable.loadClass("I.i.TN")
						: Attachable.managerClass) == key)
			return registry.manager;
		if ((Attachable.factoryClass == null 
				? Attachable.factoryClass = Attachable.loadClass("I.i.it")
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
		// Unlike get, an unknown name is rejected here rather than returning null.
		ToolRegistry registry = (ToolRegistry)bindings.get(identifier);
		if (registry == null)
			throw new IllegalArgumentException();
		// Attaching the registry the context already has does nothing: nothing is written and
		// there is no refresh.
		if (Attachable.registryOf(context) != registry) {
			Attachable.setRegistry(context, registry);
			// The writer runs after the new registry is set and before the refresh.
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
		return names;
	}

	/**
	 * remove a registered name
	 *
	 * @param name		name to remove
	 */
	public void unregister(String name) {
		// Removing an unknown name does nothing. Contexts already attached keep the registry
		// object they were given.
		bindings.remove(name);
	}

	/**
	 * The token itself is not used; it only gates access to the private constructor.
	 */
	ContextRegistry(ConstructorToken token) {
		this();
	}
}
