// Stand-in for the IGAW SSP SDK's banner view (com.igaworks.ssp.part.banner.IgawBannerAd), which the tree
// lacks: it keeps its settings; no ad server stands behind it, so a load reports no fill.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.BannerAnimType;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

import java.util.HashMap;

public class IgawBannerAd extends FrameLayout {
    private String placementId;
    private AdSize adSize = AdSize.BANNER_320x50;
    private boolean autoBgColor;
    private int refreshTime;
    private int networkScheduleTimeout;
    private BannerAnimType bannerAnimType = BannerAnimType.NONE;
    private final HashMap<String, Object> mediationExtras = new HashMap<>();
    private IBannerEventCallbackListener listener;

    public IgawBannerAd(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAutoBgColor(boolean autoBgColor) {
        this.autoBgColor = autoBgColor;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setNetworkScheduleTimeout(int seconds) {
        this.networkScheduleTimeout = seconds;
    }

    public void setBannerAnimType(BannerAnimType bannerAnimType) {
        this.bannerAnimType = bannerAnimType;
    }

    public void setMediationExtras(HashMap<String, Object> extras) {
        mediationExtras.putAll(extras);
    }

    public void setBannerEventCallbackListener(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * The failure is reported at once on the calling thread, before loadAd returns. The SDK
     * instead fetches an ad over the network and reports the result later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.OnBannerAdReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad for " + placementId));
        }
    }

    public void onPause() {}

    public void onResume() {}

    public void stopAd() {}
}
