// Stand-in for the Firebase Realtime Database client's DatabaseReference (see FirebaseDatabase):
// a path in the in-memory database that can be written to.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, 0);
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public DatabaseReference child(String pathString) {
        String child = FirebaseDatabase.normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A new child with a unique key that sorts after the children pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Stores value at this path (null removes it) and tells the parent path's listeners. */
    public void setValue(Object value) {
        int slash = path.lastIndexOf('/');
        // The real client accepts a write at the root and returns a Task; this stub throws and
        // returns nothing.
        if (slash < 0) {
            throw new DatabaseException("Can't set a value at the root of the database");
        }
        database.write(path.substring(0, slash), path.substring(slash + 1), value);
    }

    public void removeValue() {
        setValue(null);
    }
}
