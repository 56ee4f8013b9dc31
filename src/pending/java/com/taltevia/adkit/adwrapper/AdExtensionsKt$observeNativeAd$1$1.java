package com.taltevia.adkit.adwrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

// This listener holds no emitter, so each reporting callback ends in a NullPointerException.
public final class AdExtensionsKt$observeNativeAd$1$1 implements NativeAdListener {
    public AdExtensionsKt$observeNativeAd$1$1() {
    }

    /**
     * Clicks, impression logging and media download produce no event.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        throw null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        new RuntimeException("facebook onError " + adError.getErrorCode() + ' ' + adError.getErrorMessage());
        throw null;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
