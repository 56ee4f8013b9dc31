/*
 * Single-method callback that receives an AdFallback when an interstitial click is reported.
 */
package io.adrop.ads.interstitial;

import interstitialad.AdFallback;

public interface AdropInterstitialAdListener {
    public void onAdClicked(AdFallback adContainer);
}
