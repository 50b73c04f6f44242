/*
 * Named bundle of collaborators with one field per role; all fields are package-visible and
 * mutable except the name, which is fixed at construction.
 */
package app.graph.render;

final class ToolRegistry {
   final String name;
   Transformer transformer;
   Painter painter;
   ElementHandler handler;
   Loader loader;
   PathVisitor pathVisitor;
   Resolver resolver;
   Editor editor;
   Decorator decorator;
   HitTester hitTester;
   Renderer renderer;
   Mapper mapper;
   Finder finder;
   InputReader reader;
   OutputWriter writer;
   Manager manager;
   Factory factory;

   ToolRegistry(String name) {
      this.name = name;
   }
}
