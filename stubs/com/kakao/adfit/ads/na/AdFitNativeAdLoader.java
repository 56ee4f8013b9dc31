// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// every load answers no fill.
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdFitNativeAdLoader {
    public static final int NO_FILL = 202;
    public static final Companion Companion = new Companion();

    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }

    public static final class Companion {
        public AdFitNativeAdLoader create(Context context, String placementId) {
            return new AdFitNativeAdLoader();
        }
    }

    public void loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        // Ignores the request, unlike Kakao AdFit's SDK, which asks its server for a native ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadError(NO_FILL));
    }
}
