/*
 * Wraps a Context taken from a host's registry and forwards route, routeWithCost, getGraph and
 * copyLayout to it unchanged. mergeLayouts does extra work after the delegated merge: it walks the
 * node mapping to place each copied node under the copy of its source parent, then walks the link
 * mapping to move copied links so that their ends match the nearest mapped ancestors of the source
 * link's linked records. The host's kind decides which host class picks the view for a re-parented
 * node.
 */
package app.graph.render;

import I.i.model.NodeIndex;
import I.i.model.TreeNodeView;
import app.reflect.Link;
import app.reflect.Record;
import app.reflect.Schema;
import I.util.Context;
import java.util.Iterator;
import java.util.Map;

final class RouteDelegate implements Context {
  private final RouteHost host;
  private final Context delegate;

  /**
   * Both public constructors read the delegate from host.registry.getContext() and share the
   * private constructor; the host is kept for selectRouting.
   */
  RouteDelegate(TreeRouteHost host) {
    this(host, host.registry.getContext());
  }

  RouteDelegate(GraphRouteHost host) {
    this(host, host.registry.getContext());
  }

  private RouteDelegate(RouteHost host, Context delegate) {
    this.host = host;
    this.delegate = delegate;
  }

  public Record route(Schema schema, Record record) {
    return delegate.route(schema, record);
  }

  public Link routeWithCost(Schema schema, Record from, Record to, Link link) {
    return delegate.routeWithCost(schema, from, to, link);
  }

  public Schema getGraph() {
    return delegate.getGraph();
  }

  public void copyLayout(Schema source, Schema dest) {
    delegate.copyLayout(source, dest);
  }

  /**
   * Delegates the merge, then carries the parents of the mapped nodes and the
   * end points of the mapped links over to the target.
   */
  public void mergeLayouts(Schema source, Schema target, Map mapping, Map routeMapping) {
    boolean traceEnabled = Graph2DView.traceEnabled;
    // The delegate's merge runs before any parent or link adjustment below.
    delegate.mergeLayouts(source, target, mapping, routeMapping);

    // Both schemas are cast to Graph, so a schema of any other type throws ClassCastException
    // here.
    NodeIndex sourceModel = ((Graph) source).nodeIndex();

    Graph graph = (Graph) target;
    NodeIndex targetModel = graph.nodeIndex();

    Iterator iter = mapping.entrySet().iterator();
    Map.Entry entry = null;
    Object key = null;
    // phase tells the link pass whether entry and key already hold a link to process (1) or
    // whether the next entry must be fetched (0).
    int phase;

    // first pass: nodes
    while (true) {
      if (iter.hasNext()) {
        entry = (Map.Entry) iter.next();
        Record child = (Record) entry.getKey();
        Record childCopy = (Record) entry.getValue();
        Record parent = sourceModel.parentOf(child);
        key = parent;
        if (traceEnabled) {
          phase = 1;
          break;
        }
        // Nodes with no parent in the source index, or whose parent has no copy in mapping, are
        // left where the delegate put them.
        if (key == null) {
          continue;
        }
        Record parentCopy = (Record) mapping.get(parent);
        if (parentCopy == null) {
          continue;
        }
        boolean parentChanged = false;
        unfixOrUnlink: {
          // A fixed parent copy is unfixed; with tracing off the linked check is then skipped,
          // otherwise a linked parent copy is also unlinked. Either step marks the parent as
          // changed.
          if (targetModel.isFixed(parentCopy)) {
            targetModel.unfix(parentCopy);
            parentChanged = true;
            if (!traceEnabled) {
              break unfixOrUnlink;
            }
          }
          if (targetModel.isLinked(parentCopy)) {
            targetModel.unlink(parentCopy);
            parentChanged = true;
          }
        }
        if (parentChanged) {
          // Only a changed parent gets a new view from the host, and it is set only when non-null
          // and different from the current one.
          Graph2DView view = selectRouting(parent, parentCopy);
          if (view != null && view != graph.getView(parentCopy)) {
            graph.setView(parentCopy, view);
          }
        }
        targetModel.relink(childCopy, parentCopy);
        if (!traceEnabled) {
          continue;
        }
      }
      // Once the nodes run out, the iterator switches to the link mapping and phase 0 makes the
      // link pass fetch its first entry.
      iter = routeMapping.entrySet().iterator();
      phase = 0;
      break;
    }

    // second pass: links
    linkPass:
    while (true) {
      if (phase != 0) {
        Link oldLink = (Link) key;
        Object value = entry.getValue();
        retry:
        while (true) {
          Link link = (Link) value;
          // A source link with no linked records in the source index keeps its ends.
          if (!sourceModel.hasLinks(oldLink)) {
            break;
          }
          boolean endsChanged = false;
          Record oldSource = link.getSourceNode();
          // Source end: starting at the first record linked to the source link, the loop climbs
          // parents until one has a copy; if that copy differs from the link's current source it
          // becomes the new source. Example: first linked record A has no copy, its parent P maps
          // to P2 and the current source is S, so the source becomes P2.
          Record oldEnd = sourceModel.firstLinked(oldLink);
          Record start;
          while (true) {
            resolved: {
              if (oldEnd != null) {
                Record newEnd = (Record) mapping.get(oldEnd);
                start = newEnd;
                if (traceEnabled) {
                  break;
                }
                if (start != null) {
                  if (oldSource == newEnd) {
                    break resolved;
                  }
                  oldSource = newEnd;
                  endsChanged = true;
                  if (!traceEnabled) {
                    break resolved;
                  }
                }
                oldEnd = sourceModel.parentOf(oldEnd);
                if (!traceEnabled) {
                  continue;
                }
              }
            }
            // from here on oldEnd holds the target end of the new link
            oldEnd = link.getTarget();
            // Whatever the source search found, the target search starts from the link's current
            // target and the last record linked to the source link.
            start = sourceModel.lastLinked(oldLink);
            break;
          }

          Record walk = start;
          // Target end: the same climb from the last linked record; the first ancestor with a copy
          // replaces the current target when the two differ.
          while (walk != null) {
            Record newEnd = (Record) mapping.get(walk);
            value = newEnd;
            if (traceEnabled) {
              continue retry;
            }
            if (value != null) {
              if (oldEnd == newEnd) {
                break;
              }
              oldEnd = newEnd;
              endsChanged = true;
              if (!traceEnabled) {
                break;
              }
            }
            walk = sourceModel.parentOf(walk);
            if (traceEnabled) {
              break;
            }
          }
          // changeEdge runs only when at least one end moved; either way phase 0 then fetches the
          // next link entry.
          if (endsChanged) {
            target.changeEdge(link, oldSource, oldEnd);
            if (traceEnabled) {
              return;
            }
            phase = 0;
            continue linkPass;
          }
          phase = 0;
          continue linkPass;
        }
        phase = 0;
        continue;
      }
      // The method returns once the link mapping is exhausted.
      if (!iter.hasNext()) {
        return;
      }
      entry = (Map.Entry) iter.next();
      key = entry.getKey();
      phase = 1;
    }
  }

  private Graph2DView selectRouting(Record parent, Record parentCopy) {
    // Kind 1 routes through the tree host; every other kind is treated as a graph host, and a host
    // of the other class throws ClassCastException at the cast.
    if (1 == host.kind()) {
      return ((TreeRouteHost) host).route(parent, parentCopy);
    }
    return ((GraphRouteHost) host).route(parent, parentCopy);
  }

  /**
   * For a ViewGroup, its first child takes the group's style, is removed and is collapsed if it is
   * a TreeNodeView. The group itself is returned. A plain TreeNodeView is collapsed directly. The
   * owner of parent must be a Graph.
   */
  static Graph2DView finishRoute(Record parentCopy, Record parent) {
    // The view is looked up in the Graph that owns parent, so an owner of another type throws
    // ClassCastException.
    Graph2DView view = ((Graph) parent.getGraph()).getView(parent);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // The group's first child takes the group's style before it is removed, so that style stays
      // with the detached child.
      Graph2DView firstChild = group.childAt(0);
      firstChild.setStyle(group.getStyle());
      group.removeChild(firstChild);
      if (!(firstChild instanceof TreeNodeView)) {
        return view;
      }
      ((TreeNodeView) firstChild).setExpanded(false);
      if (!Graph2DView.traceEnabled) {
        return view;
      }
    }
    // A TreeNodeView that is not a ViewGroup is collapsed in place; any other view is returned
    // unchanged.
    if (view instanceof TreeNodeView) {
      ((TreeNodeView) view).setExpanded(false);
    }
    return view;
  }
}
