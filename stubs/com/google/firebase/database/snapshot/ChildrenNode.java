// Stand-in for the Firebase Realtime Database client's ChildrenNode (see FirebaseDatabase): named
// children in key order, with a priority; with no children it is the empty node.
package com.google.firebase.database.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class ChildrenNode implements Node {
    public static final ChildrenNode EMPTY = new ChildrenNode(new TreeMap<>(), null);

    /** Receives each child of a node in key order. */
    public interface ChildVisitor {
        void visitChild(ChildKey name, Node child);
    }

    private final TreeMap<ChildKey, Node> children;
    private final Node priority;

    ChildrenNode(TreeMap<ChildKey, Node> children, Node priority) {
        this.children = children;
        this.priority = priority;
    }

    @Override
    public boolean isLeafNode() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Object getValue() {
        if (children.isEmpty()) {
            return null;
        }
        // The real node returns a List when the keys look like array indices; this stub always
        // builds a Map.
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            values.put(entry.getKey().asString(), entry.getValue().getValue());
        }
        return values;
    }

    @Override
    public Node getPriority() {
        return priority == null ? EMPTY : priority;
    }

    @Override
    public Node updatePriority(Node priority) {
        return new ChildrenNode(children, priority);
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        if (key.asString().equals(".priority")) {
            return getPriority();
        }
        Node child = children.get(key);
        return child == null ? EMPTY : child;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        if (key.asString().equals(".priority")) {
            return updatePriority(child);
        }
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        if (child == null || child.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return new ChildrenNode(updated, priority);
    }

    /** Visits each child in key order (the priority child only when asked for and set). */
    public void forEachChild(ChildVisitor visitor, boolean includePriority) {
        if (includePriority && priority != null && !priority.isEmpty()) {
            visitor.visitChild(ChildKey.fromString(".priority"), priority);
        }
        for (Map.Entry<ChildKey, Node> entry : new TreeMap<>(children).entrySet()) {
            visitor.visitChild(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildrenNode && ((ChildrenNode) other).children.equals(children)
                && java.util.Objects.equals(((ChildrenNode) other).getPriority().getValue(), getPriority().getValue());
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }
}
