// Stand-in for Google Mobile Ads mediation
// (com.google.android.gms.ads.mediation.MediationInterstitialListener): what a mediated interstitial
// reports to its adapter.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
