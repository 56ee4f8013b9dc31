/*
 * Single-method callback that receives the RewardedAd2 whose click is reported.
 */
package io.adrop.ads.rewardedAd;

import rewardedad.RewardedAd2;

public interface AdropRewardedAdListener {
    public void onAdClicked(RewardedAd2 adContainer);
}
