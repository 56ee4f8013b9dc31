/*
 * Holds the provider methods that assemble an AdFit native ad pipeline from one AdnAdLoadData: a
 * native ad loader bound to the placement id, a request whose info icon position and video
 * autoplay policy follow the data's settings, and a renderer obtained from an AdFitAdLoader. The
 * class keeps no state and is used through its INSTANCE, which the factory classes in this package
 * call.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.adfit.AdFitAdLoader;
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition;
import com.kakao.adfit.ads.na.AdFitNativeAdLoader;
import com.kakao.adfit.ads.na.AdFitNativeAdRequest;
import com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy;

import io.reactivex.Single;

public final class AdFitRendererModule {
    public static final AdFitRendererModule INSTANCE = new AdFitRendererModule();
    public static final String ADFIT = "ADFIT";

    public final Single<SdkRenderer> provideAdFitAdRenderer(
            AdFitAdLoader loader
    ) {
        return loader.createRenderer();
    }

    public final AdFitNativeAdLoader provideAdFitNativeAdLoader(
            Context context,
            AdnAdLoadData data
    ) {
        // Each call asks the SDK for a loader for the data's placement id, passing the Context
        // straight through.
        return AdFitNativeAdLoader.Companion.create(context, data.getPlacementId());
    }

    public final AdFitNativeAdRequest provideAdFitNativeAdRequest(AdnAdLoadData data) {
        AdFitNativeAdRequest.Builder builder = new AdFitNativeAdRequest.Builder();
        AdnAdLoadData.AdInfoIconPosition adInfoIconPosition = data.getAdInfoIconPosition();
        // The null check is required because switching on a null enum throws NullPointerException;
        // a null or unmatched value leaves the builder's own default in place.
        if (adInfoIconPosition != null) {
            switch (adInfoIconPosition) {
                case LEFT_TOP:
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_TOP);
                    break;
                case RIGHT_TOP:
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP);
                    break;
                case LEFT_BOTTOM:
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.LEFT_BOTTOM);
                    break;
                case RIGHT_BOTTOM:
                    builder.setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_BOTTOM);
                    break;
            }
        }
        AdnAdLoadData.AutoPlayPolicy autoPlayPolicy = data.getAutoPlayPolicy();
        if (autoPlayPolicy != null) {
            // Maps the three policies one to one, so for example ON_WIFI becomes WIFI_ONLY and
            // DISABLED becomes NONE.
            switch (autoPlayPolicy) {
                case ENABLED:
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.ALWAYS);
                    break;
                case ON_WIFI:
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.WIFI_ONLY);
                    break;
                case DISABLED:
                    builder.setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy.NONE);
                    break;
            }
        }
        return builder.build();
    }
}
