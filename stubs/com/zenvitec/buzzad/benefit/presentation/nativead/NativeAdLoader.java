// Stand-in for the BuzzAd SDK's ad loader (com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader),
// which the tree does not hold: the SDK's ad server is not rebuilt, so every load answers no fill,
// on the main thread as the SDK delivers it.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

import java.util.Collection;

public class NativeAdLoader {
    public interface OnAdsLoadedListener {
        void onAdsLoaded(Collection<NativeAd> nativeAds);

        void onLoadError(AdError adError);
    }

    private final String unitId;

    public NativeAdLoader(String unitId) {
        this.unitId = unitId;
    }

    public void loadAds(OnAdsLoadedListener listener, NativeAdLoaderParams params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadError(new AdError(AdError.AdErrorType.NO_FILL)));
    }
}
