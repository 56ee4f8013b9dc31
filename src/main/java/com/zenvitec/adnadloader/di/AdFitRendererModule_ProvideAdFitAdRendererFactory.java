/*
 * Wraps AdFitRendererModule.provideAdFitAdRenderer as a Dagger Provider, so a Single of
 * SdkRenderer can come either from a Provider of AdFitAdLoader or directly from a loader.
 */
package com.zenvitec.adnadloader.di;

import dagger.internal.Preconditions;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;

import io.reactivex.Single;

import javax.inject.Provider;

public final class AdFitRendererModule_ProvideAdFitAdRendererFactory implements Provider {
    public final Provider<AdFitAdLoader> loaderProvider;

    public AdFitRendererModule_ProvideAdFitAdRendererFactory(Provider<AdFitAdLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static AdFitRendererModule_ProvideAdFitAdRendererFactory create(Provider<AdFitAdLoader> loaderProvider) {
        return new AdFitRendererModule_ProvideAdFitAdRendererFactory(loaderProvider);
    }

    /**
     * Static path used by DaggerSdkRendererFactoryComponent; a null Single from the module fails
     * here with NullPointerException instead of reaching subscribers.
     */
    public static Single<SdkRenderer> provideAdFitAdRenderer(AdFitAdLoader loader) {
        Single<SdkRenderer> result = AdFitRendererModule.INSTANCE.provideAdFitAdRenderer(loader);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Asks loaderProvider for a loader on every call, so any caching depends on that provider.
     */
    @Override
    public Single<SdkRenderer> get() {
        return provideAdFitAdRenderer(loaderProvider.get());
    }
}
