package com.taltevia.adkit.adwrapper;

import com.google.android.gms.ads.AdListener;

// This listener holds no emitter, so each reporting callback ends in a NullPointerException.
public final class AdExtensionsKt$observeInterstitialAdLoad$1$1 extends AdListener {
    public AdExtensionsKt$observeInterstitialAdLoad$1$1() {
    }

    /**
     * Clicks, impressions and leaving the app produce no event.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        InterstitialAdEvent event = InterstitialAdEvent.CLOSED;
        throw null;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        new RuntimeException("admob onAdFailedToLoad " + errorCode);
        throw null;
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        InterstitialAdEvent event = InterstitialAdEvent.LOADED;
        throw null;
    }

    @Override
    public void onAdOpened() {
        InterstitialAdEvent event = InterstitialAdEvent.OPENED;
        throw null;
    }
}
