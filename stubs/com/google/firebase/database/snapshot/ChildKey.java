// Stand-in for the Firebase Realtime Database client's ChildKey (see FirebaseDatabase): the name of
// one child in the local data tree.
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }

    @Override
    public int compareTo(ChildKey other) {
        // The real client sorts integer keys numerically ahead of the others. Here keys compare as
        // plain strings, so "10" comes before "9".
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && ((ChildKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
