// Stand-in for the channel chat plugin's keyed store collection, which the tree lacks (upsert, remove,
// removeByKey and get by key; binders see it as a map): it keeps entities by the key its key function gives.
package com.dordavel.channel.plugin.android.store.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapState<K, V> extends State<Map<K, V>> {
    public interface KeyOf<K, V> {
        K key(V value);
    }

    private final KeyOf<K, V> keyOf;

    public MapState(KeyOf<K, V> keyOf) {
        super(Collections.<K, V>emptyMap());
        this.keyOf = keyOf;
    }

    public V get(K key) {
        return get().get(key);
    }

    public void upsert(V value) {
        if (value == null) {
            return;
        }
        Map<K, V> next = new LinkedHashMap<>(get());
        next.put(keyOf.key(value), value);
        set(Collections.unmodifiableMap(next));
    }

    public void upsert(Collection<V> values) {
        Map<K, V> next = new LinkedHashMap<>(get());
        for (V value : values) {
            next.put(keyOf.key(value), value);
        }
        set(Collections.unmodifiableMap(next));
    }

    public void remove(V value) {
        if (value != null) {
            removeByKey(keyOf.key(value));
        }
    }

    public void removeByKey(K key) {
        if (get().containsKey(key)) {
            Map<K, V> next = new LinkedHashMap<>(get());
            next.remove(key);
            set(Collections.unmodifiableMap(next));
        }
    }

    public void clear() {
        set(Collections.<K, V>emptyMap());
    }
}
