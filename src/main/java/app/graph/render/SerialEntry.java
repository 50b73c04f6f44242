/*
 * Serializable holder for a single package-visible name string.
 */
package app.graph.render;

import java.io.Serializable;

final class SerialEntry implements Serializable {
   String name;
}
