package app.reflect;

/**
 * A data provider: one value for each key it has been given one for.
 */
public class Lookup extends Column {
}
