/*
 * Adapts AdFitRendererModule.provideAdFitNativeAdRequest to a Dagger Provider, turning
 * AdnAdLoadData into an AdFitNativeAdRequest.
 */
package com.zenvitec.adnadloader.di;

import dagger.internal.Preconditions;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitNativeAdRequestFactory implements Provider {
    public final Provider<AdnAdLoadData> dataProvider;

    public AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(Provider<AdnAdLoadData> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static AdFitRendererModule_ProvideAdFitNativeAdRequestFactory create(Provider<AdnAdLoadData> dataProvider) {
        return new AdFitRendererModule_ProvideAdFitNativeAdRequestFactory(dataProvider);
    }

    /**
     * Called directly by DaggerSdkRendererFactoryComponent; the null check turns an unexpected
     * null build result into an immediate NullPointerException.
     */
    public static AdFitNativeAdRequest provideAdFitNativeAdRequest(AdnAdLoadData data) {
        AdFitNativeAdRequest result = AdFitRendererModule.INSTANCE.provideAdFitNativeAdRequest(data);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Reads the data provider on each call and builds a new request from whatever it returns.
     */
    @Override
    public AdFitNativeAdRequest get() {
        return provideAdFitNativeAdRequest(dataProvider.get());
    }
}
