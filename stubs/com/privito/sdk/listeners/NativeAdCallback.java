// Stand-in for the privito SDK's native ad events (com.privito.sdk.listeners.NativeAdCallback), which the tree lacks.
package com.privito.sdk.listeners;

import com.privito.sdk.mediation.ResponseStatus;
import com.privito.sdk.nativead.NativeAd;

public interface NativeAdCallback {
    void onAdLoaded(NativeAd ad);

    void onAdFailed(NativeAd ad, ResponseStatus status);

    void onAdOpened(NativeAd ad);

    void onAdClicked(NativeAd ad);

    void onAdClosed(NativeAd ad);

    void onAdCompleted(NativeAd ad);
}
