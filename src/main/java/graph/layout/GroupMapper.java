package graph.layout;

import graph.layout.LayoutGraph;
import app.reflect.Column;
import app.reflect.Record;
import graph.reflect.RecordCursor;
import graph.reflect.RecordList;
import graph.reflect.ValueProvider;
import graph.skiplist.ColumnFactory;
import java.util.HashMap;
import java.util.Map;

/**
 * Groups nodes by reference value and hands node values down through marked nodes. Instances are
 * created in this package.
 */
final class GroupMapper {

	private final ValueProvider nodeMap;

	private final Column values;

	private final ValueProvider flags;

	private final RecordList leaves;

	private final Column groups;

	GroupMapper(LayoutGraph source, ValueProvider nodeMap,
			ValueProvider flags) {
		this.nodeMap = nodeMap;
		this.values = ColumnFactory.create();
		this.flags = flags;
		this.leaves = new RecordList();
		this.groups = source.createNodeMap();
	}

	/**
	 * Returns the value the given node has in the original map
	 * 
	 * @param node
	 * @return the original value
	 */
	NodeData getNodeInfo(Record node) {
		return (NodeData) nodeMap.get(node);
	}

	/**
	 * Stores the value of the given node
	 * 
	 * @param node
	 * @param info the value to store
	 */
	void putNodeInfo(Record node, NodeData info) {
		values.set(node, info);
	}

	/**
	 * Returns the marked nodes that are not part of a group
	 * 
	 * @return a cursor over these nodes
	 */
	RecordCursor nodes() {
		return leaves.records();
	}

	/**
	 * Returns the children of the given node
	 * 
	 * @param node
	 * @return a cursor over the children
	 */
	RecordCursor childrenOf(Record node) {
		// Only nodes with a child list are valid here: marked nodes and nodes named as a group by
		// some node.
		return ((RecordList) groups.get(node)).records();
	}

	boolean isMarked(Record node) {
		return flags.getBool(node);
	}

	/**
	 * Builds the child lists of the groups. Marked nodes without a group are stored in a separated
	 * list
	 * 
	 * @param source
	 * @param referenceMap maps each node to its reference value
	 * @param groupAttribute maps each node to the reference value of its group
	 */
	@SuppressWarnings("unchecked")
	void group(LayoutGraph source, ValueProvider referenceMap, ValueProvider groupAttribute) {
		// If two nodes share a reference value, the later node in iteration order takes the map
		// entry.
		Map<Object, Record> referenceNodes = new HashMap<Object, Record>();

		// retain the map from original attribute to node
		RecordCursor nodes = source.nodes();
		while (nodes.ok()) {
			referenceNodes.put(referenceMap.get(nodes.record()), nodes.record());
			nodes.next();
		}
		nodes = source.nodes();

		while (nodes.ok()) {
			// A node whose group value matches no reference goes to leaves only when it is marked.
			Record group = referenceNodes.get(groupAttribute.get(nodes.record()));
			if (group != null) {
				// add the node to the child list of its group
				RecordList children = (RecordList) groups.get(group);
				if (children == null) {
					children = new RecordList();
					groups.set(group, children);
				}
				children.add(nodes.record());
			} else if (isMarked(nodes.record())) {
				leaves.add(nodes.record());
			}
			// Unmarked nodes keep their original value. Marked ones get an empty child list unless
			// they already own one as a group.
			if (!isMarked(nodes.record()))
				values.set(nodes.record(), this.nodeMap.get(nodes.record()));
			// marked nodes always get a child list
			else if (groups.get(nodes.record()) == null)
				groups.set(nodes.record(), new RecordList());
			nodes.next();
		}
	}

	/**
	 * Disposes the group map on the given graph
	 * 
	 * @param target
	 */
	void exportTo(LayoutGraph target) {
		// Only the group map is released. childrenOf cannot be used afterwards, while values stays
		// readable.
		target.disposeNodeMap(groups);
	}

	/**
	 * Propagates the value to the children. <code>node</code> is the starting node
	 * 
	 * @param node
	 */
	void propagate(Record node, NodeData info) {
		// Recurses through marked children. A child's own original value overrides the inherited
		// one and is what its subtree receives.
		RecordCursor children = childrenOf(node);

		// a node without children keeps the propagated value
		if (children.size() == 0) {
			// A node with an empty child list stores the value itself. A node with children stores
			// nothing for itself.
			putNodeInfo(node, info);
			return;
		}

		while (children.ok()) {
			Record child = children.record();
			// retain node value as a default
			NodeData childInfo = getNodeInfo(child);
			if (childInfo == null)
				childInfo = info;
			// marked nodes pass the value on to their children
			if (isMarked(child)) {
				propagate(child, childInfo);
			} else
				putNodeInfo(child, childInfo);
			children.next();
		}
	}

	/**
	 * Container accessor
	 * 
	 * @return the stored values
	 */
	static Column valuesOf(GroupMapper instance) {
		return instance.values;
	}

}
