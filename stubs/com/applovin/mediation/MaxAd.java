// Stand-in for AppLovin MAX (com.applovin.mediation.MaxAd): a loaded MAX ad.
package com.applovin.mediation;

/**
 * AppLovin's MaxAd exposes ad unit, format, network and revenue getters; this stub has none.
 */
public interface MaxAd {
}
