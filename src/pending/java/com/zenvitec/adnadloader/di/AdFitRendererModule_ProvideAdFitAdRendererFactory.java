package com.zenvitec.adnadloader.di;

import c.k.d.o.o;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;

import v.c.p;

import w.a.a;

/**
 * Provider that yields an AdFit renderer from a loader taken fresh from loaderProvider on every
 * get.
 */
public final class AdFitRendererModule_ProvideAdFitAdRendererFactory implements a {
    public final a<AdFitAdLoader> loaderProvider;

    public AdFitRendererModule_ProvideAdFitAdRendererFactory(a<AdFitAdLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static AdFitRendererModule_ProvideAdFitAdRendererFactory create(a<AdFitAdLoader> loaderProvider) {
        return new AdFitRendererModule_ProvideAdFitAdRendererFactory(loaderProvider);
    }

    public static p<SdkRenderer> provideAdFitAdRenderer(AdFitAdLoader loader) {
        p<SdkRenderer> result = AdFitRendererModule.INSTANCE.provideAdFitAdRenderer(loader);
        // Fails at once if the module returns null, since callers of this provider are never
        // handed a null renderer.
        o.I(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public p<SdkRenderer> get() {
        return provideAdFitAdRenderer(loaderProvider.get());
    }
}
