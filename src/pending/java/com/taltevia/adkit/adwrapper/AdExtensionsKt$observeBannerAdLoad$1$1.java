package com.taltevia.adkit.adwrapper;

import com.google.android.gms.ads.AdListener;

import v.c.l;

/**
 * Turns AdMob banner callbacks into BannerAdEvent values on the emitter. Open, close, click and
 * impression produce no event.
 */
public final class AdExtensionsKt$observeBannerAdLoad$1$1 extends AdListener {
    public final l $emitter;

    public AdExtensionsKt$observeBannerAdLoad$1$1(l emitter) {
        this.$emitter = emitter;
    }

    /**
     * Only leaving the app produces CLICKED, because onAdClicked is empty.
     */
    @Override
    public void onAdLeftApplication() {
        this.$emitter.onNext(BannerAdEvent.CLICKED);
    }

    @Override
    public void onAdLoaded() {
        this.$emitter.onNext(BannerAdEvent.LOADED);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is kept in the message, e.g. "admob onAdFailedToLoad 3".
        this.$emitter.tryOnError(new RuntimeException("admob onAdFailedToLoad " + errorCode));
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdOpened() {

    }
}
