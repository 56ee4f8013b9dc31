// Stand-in for the privito SDK's in-feed settings load (com.privito.sdk.network.StreamAdSettingsLoadable), which the tree lacks: it asks the ad
// server for the ad unit and keeps what it answers (the ad server is not rebuilt, so the request fails with no fill;
// see AdRequest).
package com.privito.sdk.network;

import android.content.Context;

import com.privito.sdk.banner.AdPoolSettings;
import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.nativead.CachedNativeAd;
import com.privito.sdk.nativead.StreamAdPositioning;

import java.util.Collections;
import java.util.List;

public class StreamAdSettingsLoadable implements Loader.Loadable {
    private final Context context;
    private final AdUnitStorage adUnitStorage;
    private final AdRequest request;
    private volatile boolean canceled;
    private volatile List<CachedNativeAd> ads = Collections.emptyList();

    public StreamAdSettingsLoadable(Context context, AdUnitStorage adUnitStorage, AdRequest request) {
        this.context = context;
        this.adUnitStorage = adUnitStorage;
        this.request = request;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return canceled;
    }

    @Override
    public void load() throws AdLoadException {
        request.execute();
    }

    public List<CachedNativeAd> getAds() {
        return ads;
    }

    public StreamAdPositioning getSettings() {
        return adUnitStorage.getStreamAdPositioning();
    }

    public AdPoolSettings getAdPoolSettings() {
        return adUnitStorage.getInFeedAdPoolSettings();
    }
}
