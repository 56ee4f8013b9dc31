// Stand-in for the Firebase Realtime Database client's NodeUtilities (see FirebaseDatabase): a plain
// value (a map of children or a leaf value) as a node of the local data tree.
package com.google.firebase.database.snapshot;

import java.util.Map;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    @SuppressWarnings("unchecked")
    public static Node NodeFromJSON(Object value, Node priority) {
        if (value == null) {
            return ChildrenNode.EMPTY;
        }
        if (value instanceof Map) {
            Node node = ChildrenNode.EMPTY;
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                node = node.updateImmediateChild(ChildKey.fromString(entry.getKey()), NodeFromJSON(entry.getValue(), null));
            }
            return priority == null ? node : node.updatePriority(priority);
        }
        // The real version turns lists into indexed children and rejects unsupported types; here
        // every other object becomes a leaf.
        return new LeafNode(value, priority == null ? ChildrenNode.EMPTY : priority);
    }
}
