/*
 * Holds one static weak-keyed map and queues a cleanup task for an ad id on the SDK executor.
 */
package ad.banner;

import java.util.WeakHashMap;

import app.callbacks.CacheCleanupTask;

public abstract class WeakCacheHelper {

    public static final WeakHashMap cache;

    static {
        cache = new WeakHashMap();
    }

    public static void submitTask(String adId) {
        AdropSdk.holder.getInstance().getSettings().execute(new CacheCleanupTask(adId, 3));
    }
}
