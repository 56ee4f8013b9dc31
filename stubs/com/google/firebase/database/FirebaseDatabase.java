// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not on
// Maven Central). The chat's server can't be had, so this keeps the whole database in memory for
// the process: what is written is kept and delivered to the listeners of its path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Children of each path, in the order they were added. */
    final Map<String, LinkedHashMap<String, Object>> children = new HashMap<>();

    /** Child listeners of each path, with the limit of the query they were added through. */
    final Map<String, List<Query>> listeners = new HashMap<>();

    private long lastPushTime;
    private int pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        // Unlike the real client, this needs no FirebaseApp to be initialized first.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    /** A key that sorts after every key pushed before it, like the server's push ids. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        // Real push ids are 20 characters with a random tail; these are 19 digits built from the
        // clock and a counter.
        return String.format("%013d%06d", now, pushCounter);
    }

    void write(String parentPath, String key, Object value) {
        List<Query> toNotify;
        boolean added;
        synchronized (this) {
            LinkedHashMap<String, Object> map = children.get(parentPath);
            if (map == null) {
                map = new LinkedHashMap<>();
                children.put(parentPath, map);
            }
            added = !map.containsKey(key);
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
            List<Query> list = listeners.get(parentPath);
            toNotify = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        DataSnapshot snapshot = new DataSnapshot(key, value);
        // Listeners run on the writing thread before write returns, and previousChildName is
        // always null. The real client delivers events later on the main thread and names the
        // previous sibling.
        for (Query query : toNotify) {
            ChildEventListener listener = query.listener;
            if (listener == null) continue;
            if (value == null) {
                listener.onChildRemoved(snapshot);
            } else if (added) {
                listener.onChildAdded(snapshot, null);
            } else {
                listener.onChildChanged(snapshot, null);
            }
        }
    }
}
