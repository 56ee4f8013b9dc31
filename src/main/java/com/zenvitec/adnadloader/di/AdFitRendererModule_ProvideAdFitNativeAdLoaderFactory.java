/*
 * Exposes AdFitRendererModule.provideAdFitNativeAdLoader as a Dagger Provider that combines a
 * Context provider and an AdnAdLoadData provider into an AdFitNativeAdLoader. The static method is
 * the shared path: get() resolves both inputs and delegates to it, and
 * DaggerSdkRendererFactoryComponent calls it directly with its stored values.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<AdnAdLoadData> dataProvider;

    public AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory(Provider<Context> contextProvider,
                                                                 Provider<AdnAdLoadData> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    public static AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory create(Provider<Context> contextProvider,
                                                                               Provider<AdnAdLoadData> dataProvider) {
        return new AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory(contextProvider, dataProvider);
    }

    /**
     * Rejects a null loader from the module with a NullPointerException carrying the provider
     * message.
     */
    public static AdFitNativeAdLoader provideAdFitNativeAdLoader(Context context,
                                                                 AdnAdLoadData data) {
        AdFitNativeAdLoader result = AdFitRendererModule.INSTANCE.provideAdFitNativeAdLoader(context, data);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Context is resolved before data, and the module is asked for a loader again on each call.
     */
    @Override
    public AdFitNativeAdLoader get() {
        return provideAdFitNativeAdLoader(contextProvider.get(), dataProvider.get());
    }
}
