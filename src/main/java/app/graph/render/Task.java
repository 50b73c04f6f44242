package app.graph.render;

/**
 * Base of the tasks an editor host makes.
 */
abstract class Task {
}
