package com.zenvitec.adnadloader.di;

import c.k.d.o.o;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;

import v.c.p;

import w.a.a;

/**
 * Provider that yields an Outbrain renderer from a loader taken from loaderProvider on every get.
 */
public final class OutbrainRendererModule_ProvidesOutbrainRendererFactory implements a {
    public final a<OutbrainAdLoader> loaderProvider;

    public OutbrainRendererModule_ProvidesOutbrainRendererFactory(a<OutbrainAdLoader> loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    public static OutbrainRendererModule_ProvidesOutbrainRendererFactory create(a<OutbrainAdLoader> loaderProvider) {
        return new OutbrainRendererModule_ProvidesOutbrainRendererFactory(loaderProvider);
    }

    public static p<SdkRenderer> providesOutbrainRenderer(OutbrainAdLoader loader) {
        p<SdkRenderer> result = OutbrainRendererModule.INSTANCE.providesOutbrainRenderer(loader);
        // Fails at once on a null renderer from the module, since this provider never hands out
        // null.
        o.I(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public p<SdkRenderer> get() {
        return providesOutbrainRenderer(loaderProvider.get());
    }
}
