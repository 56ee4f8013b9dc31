/*
 * Exposes OutbrainRendererModule.providesOutbrainRenderer as a Dagger Provider producing a Single
 * of SdkRenderer from an OutbrainAdLoader provider, with a static form that
 * DaggerSdkRendererFactoryComponent calls directly.
 */
package com.zenvitec.adnadloader.di;

import dagger.internal.Preconditions;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;

import io.reactivex.Single;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRendererFactory implements Provider {
    public final Provider<OutbrainAdLoader> loaderProvider;

    public OutbrainRendererModule_ProvidesOutbrainRendererFactory(Provider<OutbrainAdLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static OutbrainRendererModule_ProvidesOutbrainRendererFactory create(Provider<OutbrainAdLoader> loaderProvider) {
        return new OutbrainRendererModule_ProvidesOutbrainRendererFactory(loaderProvider);
    }

    /**
     * A null Single from the module fails here with NullPointerException before any caller can
     * subscribe to it.
     */
    public static Single<SdkRenderer> providesOutbrainRenderer(OutbrainAdLoader loader) {
        Single<SdkRenderer> result = OutbrainRendererModule.INSTANCE.providesOutbrainRenderer(loader);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Pulls a loader from loaderProvider each time and does not keep the resulting renderer.
     */
    @Override
    public Single<SdkRenderer> get() {
        return providesOutbrainRenderer(loaderProvider.get());
    }
}
