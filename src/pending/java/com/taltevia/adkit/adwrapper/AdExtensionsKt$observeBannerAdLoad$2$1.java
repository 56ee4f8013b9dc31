package com.taltevia.adkit.adwrapper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import v.c.l;

/**
 * Turns Facebook banner callbacks into BannerAdEvent values. Impression logging produces no event.
 */
public final class AdExtensionsKt$observeBannerAdLoad$2$1 implements AdListener {
    public final l $emitter;

    public AdExtensionsKt$observeBannerAdLoad$2$1(l emitter) {
        this.$emitter = emitter;
    }

    @Override
    public void onAdClicked(Ad ad) {
        this.$emitter.onNext(BannerAdEvent.CLICKED);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.$emitter.onNext(BannerAdEvent.LOADED);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The message carries both code and text, as "facebook onError <code> <message>".
        this.$emitter.tryOnError(new RuntimeException("facebook onError " + adError.getErrorCode() + ' ' + adError.getErrorMessage()));
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
