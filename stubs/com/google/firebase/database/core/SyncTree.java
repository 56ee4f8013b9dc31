// Stand-in for the Firebase Realtime Database client's SyncTree (see FirebaseDatabase): the local
// copy of the data tree that server values are resolved against.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.Node;

public final class SyncTree {
    private Node root = ChildrenNode.EMPTY;

    /** The node stored at the path (the empty node where nothing is). */
    public Node calcCompleteEventCache(Path path) {
        Node node = root;
        for (ChildKey key : path.keys()) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    /** Stores the node at the path. */
    public void applyWrite(Path path, Node node) {
        root = write(root, path.keys(), 0, node);
    }

    private static Node write(Node at, java.util.List<ChildKey> keys, int index, Node node) {
        if (index == keys.size()) {
            return node;
        }
        ChildKey key = keys.get(index);
        return at.updateImmediateChild(key, write(at.getImmediateChild(key), keys, index + 1, node));
    }
}
