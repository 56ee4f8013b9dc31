/*
 * Builds SdkRenderer sources for the AdFit and Outbrain networks from the Context and
 * AdnAdLoadData fixed at construction. Callers obtain an instance through factory().create, then
 * call a getter; each getter wires the request, the SDK loader and the network's AdLoader by
 * calling the static provide methods directly, asking for new objects on every call rather than
 * caching them.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;

import io.reactivex.Single;

public final class DaggerSdkRendererFactoryComponent implements SdkRendererFactoryComponent {
    public final AdnAdLoadData data;

    public final Context context;

    public DaggerSdkRendererFactoryComponent(Context context, AdnAdLoadData data) {
        this.data = data;
        this.context = context;
    }

    public static SdkRendererFactoryComponent.Factory factory() {
        return new ComponentFactory();
    }

    @Override
    public Single<SdkRenderer> getAdFitRenderer() {
        // Each call asks the modules for a new request and a new SDK loader instead of reusing
        // earlier ones.
        AdFitAdLoader adFitAdLoader = new AdFitAdLoader(AdFitRendererModule_ProvideAdFitNativeAdRequestFactory.provideAdFitNativeAdRequest(data), AdFitRendererModule_ProvideAdFitNativeAdLoaderFactory.provideAdFitNativeAdLoader(context, data));
        return AdFitRendererModule_ProvideAdFitAdRendererFactory.provideAdFitAdRenderer(adFitAdLoader);
    }

    @Override
    public Single<SdkRenderer> getOutbrainRenderer() {
        // Building the request registers the publisher id with Outbrain, so every call of this
        // getter repeats that registration.
        OutbrainAdLoader outbrainAdLoader = new OutbrainAdLoader(OutbrainRendererModule_ProvidesOutbrainRequestFactory.providesOutbrainRequest(context, data), data);
        return OutbrainRendererModule_ProvidesOutbrainRendererFactory.providesOutbrainRenderer(outbrainAdLoader);
    }

    public static final class ComponentFactory implements SdkRendererFactoryComponent.Factory {
        public ComponentFactory() {
        }

        @Override
        public SdkRendererFactoryComponent create(Context context, AdnAdLoadData data) {
            // throw null raises NullPointerException, so a missing argument fails at creation
            // rather than later inside a getter.
            if (context == null) {
                throw null;
            } else if (data == null) {
                throw null;
            } else {
                return new DaggerSdkRendererFactoryComponent(context, data);
            }
        }
    }
}
