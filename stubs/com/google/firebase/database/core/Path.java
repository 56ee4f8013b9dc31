// Stand-in for the Firebase Realtime Database client's Path (see FirebaseDatabase): a location in
// the data tree as its child names from the root.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    private final List<ChildKey> keys;

    public Path(String path) {
        List<ChildKey> parsed = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                parsed.add(ChildKey.fromString(segment));
            }
        }
        this.keys = Collections.unmodifiableList(parsed);
    }

    private Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public List<ChildKey> keys() {
        return keys;
    }

    public Path child(Path other) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.addAll(other.keys);
        return new Path(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (ChildKey key : keys) {
            builder.append('/').append(key.asString());
        }
        return builder.length() == 0 ? "/" : builder.toString();
    }
}
