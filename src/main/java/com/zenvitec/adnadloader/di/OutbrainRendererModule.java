/*
 * Supplies the Outbrain pieces: a request for the referral URL and placement id, and a renderer
 * taken from an OutbrainAdLoader.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.outbrain.OutbrainAdLoader;
import com.outbrain.OBSDK.FetchRecommendations.OBRequest;
import com.outbrain.OBSDK.Outbrain;

import io.reactivex.Single;

public final class OutbrainRendererModule {
    public static final OutbrainRendererModule INSTANCE = new OutbrainRendererModule();
    public static final String OUTBRAIN = "OUTBRAIN";

    public final Single<SdkRenderer> providesOutbrainRenderer(OutbrainAdLoader loader) {
        return loader.createRenderer();
    }

    public final OBRequest providesOutbrainRequest(
            Context context,
            AdnAdLoadData data
    ) {
        // Registration with the publisher id happens before the request is built and is repeated
        // on every call.
        Outbrain.register(context, data.getPublisherId());
        return new OBRequest(data.getReferralUrl(), data.getPlacementId());
    }
}
