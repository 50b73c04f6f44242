/*
 * Tests the Context that TreeRouteHost and GraphRouteHost expose around a RouteRegistry built from
 * a recording Context. The recorder returns routes unchanged, reports source as its graph and logs
 * "merge" or "copy", so a test can see that mergeLayouts reaches it once. The first test checks
 * how hierarchy parents, link ends and views of source records carry over to their mapped copies
 * in target. The second checks that a parent's ViewGroup moves to its copy, handing its style to
 * its child views and collapsing them.
 */
package app.graph.render;

import static org.junit.jupiter.api.Assertions.*;

import I.i.model.NodeIndex;
import I.i.model.TreeNodeView;
import I.util.Context;
import app.reflect.Link;
import app.reflect.Record;
import app.reflect.Schema;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RouteDelegateTest {
    /**
     * Shared log that the recorder's copyLayout and mergeLayouts append to.
     */
    final List calls = new ArrayList();
    final Graph source = new Graph();
    final Graph target = new Graph();
    final Context recorder = new Context() {
        public Record route(Schema schema, Record record) {
            return record;
        }

        public Link routeWithCost(Schema schema, Record from, Record to, Link link) {
            return link;
        }

        public Schema getGraph() {
            return source;
        }

        public void copyLayout(Schema s, Schema d) {
            calls.add("copy");
        }

        public void mergeLayouts(Schema s, Schema t, Map mapping, Map routeMapping) {
            calls.add("merge");
        }
    };

    @Test
    void mergeMovesMappedNodesAndLinks() {
        TreeRouteHost host = new TreeRouteHost(new RouteRegistry(recorder));
        Context context = host.getContext();
        // The host's context answers getGraph from the wrapped recorder.
        assertSame(source, context.getGraph());
        NodeIndex from = source.nodeIndex();
        NodeIndex to = target.nodeIndex();
        Map nodes = new HashMap();
        // Four source records are paired one to one with target copies; deep, created below, has
        // no copy in the map.
        Record[] copies = new Record[4];
        Record[] records = new Record[4];
        for (int i = 0; i < 4; i++) {
            records[i] = source.newRecord();
            copies[i] = target.newRecord();
            nodes.put(records[i], copies[i]);
        }
        Record deep = source.newRecord();
        from.relink(records[1], records[0]);
        from.relink(deep, records[0]);
        Graph2DView parentView = new Graph2DView();
        source.setView(records[0], parentView);
        target.setView(copies[0], new Graph2DView());
        // copies[0] starts out linked to copies[3]; after the merge it is expected to be unlinked.
        to.link(copies[0], copies[3]);
        Link old = source.newLink(records[0], records[2]);
        // The old link touches deep, which has no copy, and records[3]; after the merge its copy
        // runs from copies[0], the copy of deep's parent, to copies[3].
        from.link(old, deep);
        from.link(old, records[3]);
        Link copy = target.newLink(copies[1], copies[2]);
        Map links = new HashMap();
        links.put(old, copy);

        context.mergeLayouts(source, target, nodes, links);
        assertEquals(List.of("merge"), calls);
        assertSame(copies[0], to.parentOf(copies[1]));
        assertFalse(to.isLinked(copies[0]));
        // The parent's view replaces the view that copies[0] was given at the start.
        assertSame(parentView, target.getView(copies[0]));
        assertSame(copies[0], copy.getSourceNode());
        assertSame(copies[3], copy.getTarget());
    }

    @Test
    void graphHostsCollapseTheParentsView() {
        GraphRouteHost host = new GraphRouteHost(new RouteRegistry(recorder));
        Record parent = source.newRecord();
        Record child = source.newRecord();
        source.nodeIndex().relink(child, parent);
        ViewGroup group = new ViewGroup();
        group.setStyle("bold");
        TreeNodeView first = new TreeNodeView();
        group.addChild(first);
        source.setView(parent, group);
        Record parentCopy = target.newRecord();
        Record childCopy = target.newRecord();
        // The parent's copy starts fixed and is expected to lose that state in the merge.
        target.nodeIndex().fix(parentCopy);
        Map nodes = new HashMap();
        nodes.put(parent, parentCopy);
        nodes.put(child, childCopy);
        host.getContext().mergeLayouts(source, target, nodes, new HashMap());
        assertFalse(target.nodeIndex().isFixed(parentCopy));
        assertSame(group, target.getView(parentCopy));
        assertEquals("bold", first.getStyle());
        assertFalse(first.isExpanded());
        TreeNodeView plain = new TreeNodeView();
        target.setView(childCopy, plain);
        // With null, finishRoute returns the view already on the record and leaves it collapsed.
        assertSame(plain, RouteDelegate.finishRoute(null, childCopy));
        assertFalse(plain.isExpanded());
    }
}
