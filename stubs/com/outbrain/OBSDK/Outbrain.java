// Stand-in for the Outbrain SDK (com.outbrain.OBSDK), not served on Maven Central; an ad network, not rebuilt:
// registration is kept, and every recommendations request fails as no fill.
package com.outbrain.OBSDK;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.FetchRecommendations.RecommendationsListener;

public final class Outbrain {
    private static String partnerKey;

    public static void register(Context context, String key) {
        partnerKey = key;
    }

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        // Ignores the request, unlike Outbrain's SDK, which fetches that page's recommendations.
        new Handler(Looper.getMainLooper()).post(() -> listener.onOutbrainRecommendationsFailure(new Exception("no fill")));
    }
}
