// Stand-in for the IGAW SSP SDK's native ad view (com.igaworks.ssp.part.nativead.IgawNativeAd), which the
// tree lacks: a layout that holds the ad's views; no ad server stands behind it, so a load reports no fill.
package com.igaworks.ssp.part.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.binder.IgawViewBinder;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;

public class IgawNativeAd extends FrameLayout {
    private String placementId;
    private IgawViewBinder viewBinder;
    private INativeAdEventCallbackListener listener;

    public IgawNativeAd(Context context) {
        super(context);
    }

    public IgawNativeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setIgawViewBinder(IgawViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setNativeAdEventCallbackListener(INativeAdEventCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * This is always false here, because loadAd only ever reports a failure. The SDK's view
     * reports true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * The failure is delivered immediately on the calling thread and not after a network fetch as
     * in the SDK. No binder or view is filled.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoadFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad for " + placementId));
        }
    }

    public void destroy() {
        listener = null;
    }
}
