// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxRewardedAd): a MAX rewarded ad. No ad
// network is reachable from this build: showing it reports a display failure.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private MaxRewardedAdListener listener;

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike MAX, this never shows an ad: it posts a display failure, with a null ad, on the main
     * thread.
     */
    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxRewardedAdListener current = listener;
            if (current != null) {
                current.onAdDisplayFailed(null, new MaxError() {
                    @Override
                    public int getCode() {
                        return -23;
                    }

                    @Override
                    public String getMessage() {
                        return "Ad not ready: no ad network in this build";
                    }
                });
            }
        });
    }
}
