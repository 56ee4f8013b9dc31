// Stand-in for the Firebase Realtime Database client's Query (see FirebaseDatabase): a view of
// the children under one path of the in-memory database, optionally limited to the last ones.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    final int limitToLast;
    ChildEventListener listener;

    Query(FirebaseDatabase database, String path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        // The real client also throws when a limit was already set; this stub replaces the old
        // limit.
        return new Query(database, path, limit);
    }

    /**
     * Delivers the children already stored (the last limitToLast of them) as added, then every
     * child written later, until the listener is removed.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<DataSnapshot> existing = new ArrayList<>();
        synchronized (database) {
            Query registration = new Query(database, path, limitToLast);
            registration.listener = listener;
            List<Query> list = database.listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                database.listeners.put(path, list);
            }
            list.add(registration);
            Map<String, Object> map = database.children.get(path);
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    existing.add(new DataSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        // Only this first delivery honours the limit. Later writes reach the listener anyway,
        // where the real client reports children that leave the window as removed.
        int from = limitToLast > 0 ? Math.max(0, existing.size() - limitToLast) : 0;
        String previous = null;
        for (DataSnapshot snapshot : existing.subList(from, existing.size())) {
            listener.onChildAdded(snapshot, previous);
            previous = snapshot.getKey();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            List<Query> list = database.listeners.get(path);
            if (list == null) return;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).listener == listener) {
                    list.remove(i);
                }
            }
        }
    }
}
