// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAdViewAdListener): the callbacks of a MAX
// banner.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
