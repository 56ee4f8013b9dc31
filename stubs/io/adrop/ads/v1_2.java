// Stand-in for an Adrop SDK helper (optimizer name io.adrop.ads.v1_2) that app/callbacks/CacheCleanupTask
// calls for its cleanup kind 2 (the banner's backfill cleanup, which the tree's banner path schedules);
// the tree holds none of what it clears, so it does nothing.
package io.adrop.ads;

public final class v1_2 {
    private v1_2() {
    }

    public static void a(String key) {
    }
}
