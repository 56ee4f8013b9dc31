/*
 * Wraps AdFit's callback-based native ad loading in an RxJava Single. Each subscription starts a
 * new loadAd call with the stored request. The listener turns a loaded binder into an
 * AdFitRenderer, or an error code into an IllegalStateException.
 */
package com.zenvitec.adnadloader.adfit;

import com.zenvitec.adnadloader.SdkAdLoader;
import com.zenvitec.adnadloader.SdkRenderer;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import io.reactivex.SingleEmitter;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public final class AdFitAdLoader implements SdkAdLoader {
    public final AdFitNativeAdRequest adRequest;
    public final AdFitNativeAdLoader adLoader;

    @Override
    public Single<SdkRenderer> createRenderer() {
        // Deferred: nothing loads until something subscribes, and each subscriber triggers its own
        // request.
        Single singleResult = Single.create((new SingleOnSubscribe<AdFitRenderer>() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                AdFitAdLoader.this.adLoader.loadAd(AdFitAdLoader.this.adRequest, (new AdFitNativeAdLoader.AdLoadListener() {
                    public void onAdLoadError(int errorCode) {
                        // Skipping disposed emitters keeps a late failure from being routed to
                        // RxJava's global error handler.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new IllegalStateException("Failure to load AdFit Ad, errorCode: " + errorCode));
                        }
                    }

                    public void onAdLoaded(AdFitNativeAdBinder adBinder) {
                        // A result that arrives after disposal is dropped, and the binder is not
                        // wrapped in a renderer.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(new AdFitRenderer(adBinder));
                        }
                    }
                }));
            }
        }));
        return singleResult;
    }

    public AdFitAdLoader(AdFitNativeAdRequest adRequest, AdFitNativeAdLoader adLoader) {
        this.adRequest = adRequest;
        this.adLoader = adLoader;
    }
}
