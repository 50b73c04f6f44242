package app.layout;

/**
 * Data provider keys: a provider under SOURCE_KEY or TARGET_KEY holds Boolean.TRUE for each edge
 * whose source or target end keeps its port.
 */
public class PortKeys {
    public static final Object SOURCE_KEY = "PortKeys.SOURCE_KEY";
    public static final Object TARGET_KEY = "PortKeys.TARGET_KEY";
}
