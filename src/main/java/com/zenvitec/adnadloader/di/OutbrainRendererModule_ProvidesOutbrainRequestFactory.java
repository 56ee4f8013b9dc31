/*
 * Exposes OutbrainRendererModule.providesOutbrainRequest as a Dagger Provider that joins a Context
 * and AdnAdLoadData into an OBRequest. get() resolves both inputs and delegates to the static
 * method, which DaggerSdkRendererFactoryComponent also calls directly.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;

import javax.inject.Provider;

public final class OutbrainRendererModule_ProvidesOutbrainRequestFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<AdnAdLoadData> dataProvider;

    public OutbrainRendererModule_ProvidesOutbrainRequestFactory(Provider<Context> contextProvider,
                                                                 Provider<AdnAdLoadData> dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    public static OutbrainRendererModule_ProvidesOutbrainRequestFactory create(Provider<Context> contextProvider,
                                                                               Provider<AdnAdLoadData> dataProvider) {
        return new OutbrainRendererModule_ProvidesOutbrainRequestFactory(contextProvider, dataProvider);
    }

    /**
     * Besides the null check on the result, calling this registers the publisher id with Outbrain
     * as a side effect of the module method.
     */
    public static OBRequest providesOutbrainRequest(Context context, AdnAdLoadData data) {
        OBRequest result = OutbrainRendererModule.INSTANCE.providesOutbrainRequest(context, data);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Each call builds a new OBRequest and repeats the Outbrain registration, so callers needing
     * one request should keep the result.
     */
    @Override
    public OBRequest get() {
        return providesOutbrainRequest(contextProvider.get(), dataProvider.get());
    }
}
