// Stand-in for the Firebase Realtime Database client's snapshot Node (see FirebaseDatabase): a value
// in the local data tree, a leaf (a plain value) or a node with children, each with a priority.
package com.google.firebase.database.snapshot;

public interface Node {
    boolean isLeafNode();

    boolean isEmpty();

    /** The plain value: a leaf's value, a map of the children's values, or null when empty. */
    Object getValue();

    Node getPriority();

    Node updatePriority(Node priority);

    Node getImmediateChild(ChildKey key);

    Node updateImmediateChild(ChildKey key, Node child);
}
