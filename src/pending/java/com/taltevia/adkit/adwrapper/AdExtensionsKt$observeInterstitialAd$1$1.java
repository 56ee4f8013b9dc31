package com.taltevia.adkit.adwrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// This listener holds no emitter, so each reporting callback ends in a NullPointerException.
public final class AdExtensionsKt$observeInterstitialAd$1$1 implements InterstitialAdListener {
    public AdExtensionsKt$observeInterstitialAd$1$1() {
    }

    /**
     * Clicks and impression logging produce no event.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialAdEvent event = InterstitialAdEvent.LOADED;
        throw null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        new RuntimeException("facebook onError " + adError.getErrorCode() + ' ' + adError.getErrorMessage());
        throw null;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialAdEvent event = InterstitialAdEvent.CLOSED;
        throw null;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        InterstitialAdEvent event = InterstitialAdEvent.OPENED;
        throw null;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
