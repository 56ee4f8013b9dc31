// Stand-in for the Firebase Realtime Database client's DeferredValueProvider (see FirebaseDatabase):
// the existing data at a path of the local tree, read when it is asked for.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public final class DeferredValueProvider extends ValueProvider {
    private final SyncTree syncTree;
    private final Path path;

    public DeferredValueProvider(SyncTree syncTree, Path path) {
        this.syncTree = syncTree;
        this.path = path;
    }

    @Override
    public ValueProvider getImmediateChild(ChildKey key) {
        return new DeferredValueProvider(syncTree, path.child(new Path(key.asString())));
    }

    @Override
    public Node node() {
        return syncTree.calcCompleteEventCache(path);
    }
}
