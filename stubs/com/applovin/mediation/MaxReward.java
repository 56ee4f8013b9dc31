// Stand-in for AppLovin MAX (com.applovin.mediation.MaxReward): what a rewarded ad grants.
package com.applovin.mediation;

/**
 * AppLovin's MaxReward gives a label and an amount; this stub has neither.
 */
public interface MaxReward {
}
