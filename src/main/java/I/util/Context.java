package I.util;

import app.reflect.Link;
import app.reflect.Record;
import app.reflect.Schema;
import java.util.Map;

/**
 * Routes records and links of a graph and copies or merges layouts between graphs.
 */
public interface Context {
    Record route(Schema schema, Record record);

    Link routeWithCost(Schema schema, Record from, Record to, Link link);

    Schema getGraph();

    void copyLayout(Schema source, Schema dest);

    void mergeLayouts(Schema source, Schema target, Map mapping, Map routeMapping);
}
