package I.reflect;

/**
 * A link held in a graph's worklist.
 */
public class Link {
}
