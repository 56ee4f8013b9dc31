// Stand-in for the Firebase Realtime Database client's PriorityUtilities (see FirebaseDatabase): a
// priority value (a number or a string, or none) as a node.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public final class PriorityUtilities {
    private PriorityUtilities() {
    }

    public static Node parsePriority(Path path, Object value) {
        // Unlike the real one, this never checks that the value is a number or a string.
        return value == null ? ChildrenNode.EMPTY : new LeafNode(value, ChildrenNode.EMPTY);
    }
}
