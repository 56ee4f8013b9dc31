/*
 * Returns an e data source factory that pairs one static cache in a benefit-videos folder with a
 * new upstream p carrying the app's user agent. The cache is created lazily with double-checked
 * locking on the class. Every later call reuses it, whatever context it passes.
 */
package com.zenvitec.buzzad.benefit.presentation.video.exoplayer;

import android.content.Context;
import android.util.SparseArray;

import c.k.b.a.j1.a0.e;
import c.k.b.a.j1.a0.r_2;
import c.k.b.a.j1.a0.t_2;
import c.k.b.a.j1.n;
import c.k.b.a.j1.p;
import c.k.b.a.k1.g0;
import c.k.b.a.k1.k;

import java.io.File;

public class VideoCacheUtils {

    /**
     * volatile so the double-checked lock below hands other threads a fully built cache.
     */
    public volatile static t_2 cache;

    public static e makeCacheDataSourceFactory(Context context) {
        Context applicationContext = context.getApplicationContext();

        // A new n is built from the n.a builder's fields on each call rather than taken from n.g.
        n.a builder = new n.a(applicationContext);
        Object cacheSourceId = n.s;
        Context builderContext = builder.a;
        SparseArray<Long> initialBitrateEstimates = builder.b;
        int slidingWindowMaxWeight = builder.c_4;
        k clock = builder.d;
        boolean resetOnNetworkTypeChange = builder.e;
        n baseFactory = new n(builderContext, initialBitrateEstimates, slidingWindowMaxWeight,
                clock, resetOnNetworkTypeChange);
        String userAgent = g0.K(applicationContext, applicationContext.getPackageName());
        p upstreamFactory = new p(applicationContext, userAgent, baseFactory);
        if (cache == null) {
            synchronized (VideoCacheUtils.class) {
                if (cache == null) {
                    // 50 * 1024 * 1024 is 52,428,800; the int product fits, so widening it to long
                    // loses nothing.
                    long MAX_CACHE_SIZE = 50 * 1024 * 1024;
                    r_2 lruCacheEvictor = new r_2(
                            MAX_CACHE_SIZE);
                    Object simpleCacheState = t_2.k;
                    String path;
                    // getCacheDir can return null, leaving path null so only the external cache
                    // dir can be chosen.
                    File file = applicationContext.getCacheDir();
                    if (file == null) {
                        path = null;
                    } else {
                        path = new File(file, "benefit-videos").getAbsolutePath();
                    }

                    File cacheDir = null;
                    if (path != null) {
                        cacheDir = new File(path);
                    }

                    // Fall back to the external cache dir when the internal one is missing
                    if (cacheDir == null || cacheDir.exists() == false) {
                        File obbDir = applicationContext.getExternalCacheDir();
                        if (obbDir != null && obbDir.canWrite()) {
                            cacheDir = new File(obbDir, "benefit-videos");
                        }
                    }

                    if (cacheDir.exists() == false) {
                        cacheDir.mkdir();
                    }
                    cache = new t_2(cacheDir,
                            lruCacheEvictor);
                }
            }
        }

        // Each call returns a new e over the same cache with its own upstream factory.
        return new e(cache,
                upstreamFactory, 3);
    }
}
