// Stand-in for the privito SDK's native ad (com.privito.sdk.nativead.NativeAd), which the tree lacks: once its data is loaded it renders into a
// native ad view, opens its destination when a clickable part is tapped and reports the impression once the view
// has been seen as its ad unit's impression rule asks.
package com.privito.sdk.nativead;

import android.view.View;

import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.consts.AdType;
import com.privito.sdk.listeners.NativeAdCallback;
import com.privito.sdk.mediation.NativeAdData;
import com.privito.sdk.mediation.StandaloneVisibilityChecker;
import com.privito.sdk.mediation.ViewImpressionTracker;

import java.util.UUID;

public class NativeAd {
    public final String id = UUID.randomUUID().toString();
    protected final String adUnitId;
    protected NativeAdCallback callback;
    protected NativeAdData data;
    private ViewImpressionTracker impressionTracker;
    private boolean impressionRecorded;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    public boolean isLoaded() {
        return data != null;
    }

    public void renderAdView(NativeAdView adView) {
        if (data == null) {
            return;
        }
        adView.renderAdData(data.adData);
        for (View view : adView.getClickableViews()) {
            view.setOnClickListener(v -> {
                data.openDestinationUrl(v.getContext());
                if (callback != null) {
                    callback.onAdClicked(this);
                }
            });
        }
        if (impressionTracker != null) {
            impressionTracker.destroy();
        }
        if (!impressionRecorded) {
            impressionTracker = ViewImpressionTracker.from(adView, view -> {
                impressionRecorded = true;
                if (callback != null) {
                    callback.onAdOpened(this);
                }
            }, AdUnitStorage.getInstance(adUnitId, AdType.NATIVE).getImpressionOptions(), new StandaloneVisibilityChecker());
        }
    }

    public void destroy() {
        if (impressionTracker != null) {
            impressionTracker.destroy();
            impressionTracker = null;
        }
        callback = null;
    }
}
