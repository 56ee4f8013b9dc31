// Stand-in for the Firebase Realtime Database client's CompoundWrite (see FirebaseDatabase): the
// nodes a multi-location update writes, each at its path, in the order they were added.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CompoundWrite implements Iterable<Map.Entry<Path, Node>> {
    private static final CompoundWrite EMPTY = new CompoundWrite(new LinkedHashMap<>());

    private final LinkedHashMap<Path, Node> writes;

    private CompoundWrite(LinkedHashMap<Path, Node> writes) {
        this.writes = writes;
    }

    public static CompoundWrite emptyWrite() {
        return EMPTY;
    }

    public CompoundWrite addWrite(Path path, Node node) {
        LinkedHashMap<Path, Node> updated = new LinkedHashMap<>(writes);
        // Unlike the real tree, a write under a path that was already written stays a separate
        // entry and is not merged into it.
        updated.put(path, node);
        return new CompoundWrite(updated);
    }

    @Override
    public Iterator<Map.Entry<Path, Node>> iterator() {
        return writes.entrySet().iterator();
    }
}
