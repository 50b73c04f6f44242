package collections.skiplist;

/**
 * What a Policy creates.
 */
public class Handle {
}
