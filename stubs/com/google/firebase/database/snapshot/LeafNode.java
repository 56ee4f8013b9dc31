// Stand-in for the Firebase Realtime Database client's leaf nodes (see FirebaseDatabase): a plain
// value (string, number or boolean) with its priority; a leaf has no children.
package com.google.firebase.database.snapshot;

public final class LeafNode implements Node {
    private final Object value;
    private final Node priority;

    public LeafNode(Object value, Node priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public Node updatePriority(Node priority) {
        return new LeafNode(value, priority);
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return key.asString().equals(".priority") ? priority : ChildrenNode.EMPTY;
    }

    @Override
    public Node updateImmediateChild(ChildKey key, Node child) {
        // The real leaf returns itself when the child is empty. This stub gives an empty node
        // here, with the leaf's priority, and drops the value.
        return key.asString().equals(".priority") ? updatePriority(child) : ChildrenNode.EMPTY.updateImmediateChild(key, child).updatePriority(priority);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LeafNode && java.util.Objects.equals(((LeafNode) other).value, value)
                && java.util.Objects.equals(((LeafNode) other).priority, priority);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, priority);
    }
}
