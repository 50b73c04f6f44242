package app.graph;

/**
 * The context a hit test runs in.
 */
public class HitContext
{
}
