/*
 * Exposes one static map with weakly held keys, wrapped so that each call synchronizes on the map.
 * Iterating over it still requires manually synchronizing on the map.
 */
package ad.banner;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WeakMapHolder {

    public static final Map synchronizedWeakMap;

    static {
        new CopyOnWriteArrayList<>();
        synchronizedWeakMap = Collections.synchronizedMap(new WeakHashMap<>());
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
