/*
 * Provider that builds an AdFitAdLoader from a request provider and a loader provider. The create
 * method and the constructor only store the two providers. The get method reads both providers on
 * every call and passes the values to newInstance, so each call yields a new AdFitAdLoader.
 */
package com.zenvitec.adnadloader.adfit;

import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import javax.inject.Provider;

public final class AdFitAdLoader_Factory implements Provider {
    public final Provider<AdFitNativeAdRequest> requestProvider;
    public final Provider<AdFitNativeAdLoader> loaderProvider;

    @Override
    public AdFitAdLoader get() {
        // The request is read before the loader, and both are fetched on each call rather than
        // cached.
        AdFitNativeAdRequest request = this.requestProvider.get();
        AdFitNativeAdLoader loader = this.loaderProvider.get();
        return newInstance(request, loader);
    }

    public static AdFitAdLoader_Factory create(Provider<AdFitNativeAdRequest> requestProvider, Provider<AdFitNativeAdLoader> loaderProvider) {
        return new AdFitAdLoader_Factory(requestProvider, loaderProvider);
    }

    public static AdFitAdLoader newInstance(AdFitNativeAdRequest adRequest, AdFitNativeAdLoader adLoader) {
        return new AdFitAdLoader(adRequest, adLoader);
    }

    public AdFitAdLoader_Factory(Provider<AdFitNativeAdRequest> requestProvider, Provider<AdFitNativeAdLoader> loaderProvider) {
        this.requestProvider = requestProvider;
        this.loaderProvider = loaderProvider;
    }
}
