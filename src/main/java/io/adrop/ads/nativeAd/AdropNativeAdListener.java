/*
 * Callback interface for native ad events: a load success with the ad, a failure with an error
 * code, clicks with the ad, and impressions.
 */
package io.adrop.ads.nativeAd;

import app.ads.NativeAd2;

import io.adrop.ads.model.AdropErrorCode;

public interface AdropNativeAdListener {
    public void onAdLoaded(NativeAd2 nativeAd);
    public void onAdFailed(AdropErrorCode errorCode);
    public void onAdClicked(NativeAd2 nativeAd);
    public void onAdImpression();
}
