// Stand-in for an InMobi cache helper (optimizer name com.inmobi.media.d1_2) that the merged cleanup
// task app/callbacks/CacheCleanupTask names; InMobi ads are not rebuilt, so it holds nothing to drop.
package com.inmobi.media;

public final class d1_2 {
    private d1_2() {
    }

    public static void b(String key) {
    }
}
