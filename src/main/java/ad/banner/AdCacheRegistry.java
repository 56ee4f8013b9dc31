/*
 * Holds one process-wide concurrent map, created once when the class loads.
 */
package ad.banner;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdCacheRegistry {

    public static final ConcurrentHashMap registry;

    static {
        registry = new ConcurrentHashMap();
    }
}
