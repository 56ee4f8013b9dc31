// Stand-in for the IGAW SSP SDK's reward video (com.igaworks.ssp.part.video.IgawRewardVideoAd), which the tree
// lacks: it keeps its placement and registers its listener with the reward video event hub; no ad server
// stands behind it, so a load reports no fill and a show fails.
package com.igaworks.ssp.part.video;

import android.content.Context;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.video.listener.IRewardVideoAdEventCallbackListener;
import com.igaworks.ssp.part.video.listener.RewardVideoEventNotifier;

public class IgawRewardVideoAd {
    private final Context context;
    private String placementId;

    public IgawRewardVideoAd(Context context) {
        this.context = context;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRewardVideoAdEventCallbackListener(IRewardVideoAdEventCallbackListener listener) {
        RewardVideoEventNotifier.getInstance().setListener(listener);
    }

    /**
     * The no-fill failure is sent to the hub's listener before loadAd returns, with no network
     * request as the SDK would make.
     */
    public void loadAd() {
        IRewardVideoAdEventCallbackListener listener = RewardVideoEventNotifier.getInstance().getListener();
        if (listener != null) {
            listener.OnRewardVideoAdLoadFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad for " + placementId));
        }
    }

    public void showAd() {
        IRewardVideoAdEventCallbackListener listener = RewardVideoEventNotifier.getInstance().getListener();
        if (listener != null) {
            listener.OnRewardVideoAdOpenFalied();
        }
    }
}
