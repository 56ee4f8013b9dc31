// Stand-in for the Firebase Realtime Database client's DataSnapshot (see FirebaseDatabase): one
// stored child, its key and the object that was written.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** The stored object when it is of the asked class, else null. */
    public <T> T getValue(Class<T> valueType) {
        // The real client converts the data into the asked class, such as a map into an object,
        // and throws when it can't; this stub only casts.
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
