package graph.reflect;

/**
 * A list of links.
 */
public class LinkList extends ItemList {
}
