/*
 * Contract for an object that produces AdFit and Outbrain SdkRenderer sources from the Context and
 * AdnAdLoadData given to its Factory.
 */
package com.zenvitec.adnadloader.di;

import android.content.Context;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;

import io.reactivex.Single;

public interface SdkRendererFactoryComponent {

    Single<SdkRenderer> getAdFitRenderer();

    Single<SdkRenderer> getOutbrainRenderer();

    /**
     * The implementation shown throws NullPointerException when either argument is null.
     */
    interface Factory {
        SdkRendererFactoryComponent create(
                Context context,
                AdnAdLoadData data
        );
    }
}
