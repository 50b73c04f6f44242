/*
 * Holds four int constants, 0 to 3, naming interaction modes; it declares no methods.
 */
package app.graph.render;

public interface Mode {
   int MODE_NONE = 0;
   int MODE_FIRST = 1;
   int MODE_SECOND = 2;
   int MODE_THIRD = 3;
}
