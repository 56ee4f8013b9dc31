/*
 * Holds two process-wide static caches: an unbounded hash map and a five-entry LRU cache.
 */
package ad.banner;

import android.util.LruCache;

import java.util.HashMap;

public abstract class AdCacheHolder {

    public static final HashMap adMap;
    public static final LruCache recentAds;

    static {
        adMap = new HashMap();
        recentAds = new LruCache(5);
    }
}
