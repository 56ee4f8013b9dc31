/*
 * Carries the JSON-mapped settings for an ad rendered by an outside network SDK and turns them
 * into a renderer load. loadSdkAd builds one load request from network, placement, referrer,
 * publisher and the shared image loader and passes it to SdkRendererFactory. A network name that
 * can't be used yields a failing Single instead of an exception.
 */
package com.zenvitec.buzzad.benefit.core.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.zenvitec.adnadloader.AdnAdLoadData;
import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.adnadloader.SdkRendererFactory;
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class CreativeSdk extends Creative {
    private static final String TAG = "CreativeSdk";
    @SerializedName("bg_url")
    public String bgUrl;

    @SerializedName("network")
    public String network;

    @SerializedName("placement_id")
    public String placementId;

    @SerializedName("publisher_id")
    public String publisherId;

    @SerializedName("referrer_url")
    public String referrerUrl;

    private void emitUnsupportedError(SingleEmitter<SdkRenderer> singleEmitter) throws Exception {
        singleEmitter.onError(new IllegalStateException("Unsupported SDK type " + this.network + " requested to load."));
    }

    public String getNetwork() {
        return this.network;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public Single<SdkRenderer> loadSdkAd(final Context context) {
        SdkRendererFactory sdkRendererFactory = new SdkRendererFactory();

        try {
            // valueOf throws when network is null or is not the exact name of an AdnNetwork
            // constant; that, or any failure in the builder or the factory, lands in the catch
            // below.
            return sdkRendererFactory.create(context, new AdnAdLoadData.Builder(AdnAdLoadData.AdnNetwork.valueOf(this.network), this.placementId).setReferralUrl(this.referrerUrl).setPublisherId(this.publisherId).setImageLoader(BuzzImageLoader.getInstance().getImageLoader()).build());
        } catch (Exception e) {
            BuzzLog.w(TAG, "Unsupported SDK type " + this.network + " requested to load.");
            // The error is raised only when the Single is subscribed, so callers handle it in
            // onError like any other load failure.
            return Single.create(singleEmitter -> emitUnsupportedError(singleEmitter));
        }
    }
}
