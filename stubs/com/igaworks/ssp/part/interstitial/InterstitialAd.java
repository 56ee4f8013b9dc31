// Stand-in for the IGAW SSP SDK's interstitial (com.igaworks.ssp.part.interstitial.InterstitialAd), which the
// tree lacks: it keeps its settings and registers its listener with the interstitial event hub; no ad server
// stands behind it, so a load reports no fill and a show fails.
package com.igaworks.ssp.part.interstitial;

import android.content.Context;

import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener;
import com.igaworks.ssp.part.interstitial.listener.InterstitialEventNotifier;

import java.util.HashMap;

public class InterstitialAd {
    private final Context context;
    private String placementId;
    private android.app.Activity currentActivity;
    private final HashMap<String, Object> customExtras = new HashMap<>();
    private String endingMessage;
    private boolean endingInterstitial;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setCurrentActivity(android.app.Activity activity) {
        this.currentActivity = activity;
    }

    /** Nothing loads without an ad server. */
    public boolean isLoaded() {
        return false;
    }

    public void setCustomExtras(HashMap<String, Object> extras) {
        customExtras.putAll(extras);
    }

    public void setEndingMessage(String endingMessage) {
        this.endingMessage = endingMessage;
    }

    public void setIsEndingInterstitial(boolean endingInterstitial) {
        this.endingInterstitial = endingInterstitial;
    }

    public void setInterstitialEventCallbackListener(IInterstitialEventCallbackListener listener) {
        InterstitialEventNotifier.getInstance().setListener(listener);
    }

    /**
     * The no-fill failure reaches the listener synchronously, before loadAd returns, and not after
     * a network request as in the SDK.
     */
    public void loadAd() {
        IInterstitialEventCallbackListener listener = InterstitialEventNotifier.getInstance().getListener();
        if (listener != null) {
            listener.OnInterstitialReceiveFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad for " + placementId));
        }
    }

    public void showAd() {
        IInterstitialEventCallbackListener listener = InterstitialEventNotifier.getInstance().getListener();
        if (listener != null) {
            listener.OnInterstitialOpenFailed(new SSPErrorCode(SSPErrorCode.NO_AD, "No ad loaded"));
        }
    }
}
