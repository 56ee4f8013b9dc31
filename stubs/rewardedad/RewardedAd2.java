// Stand-in for the Adrop SDK's rewarded ad (rewardedad.RewardedAd2), the type that
// io.adrop.ads.rewardedAd.AdropRewardedAdListener hands to its click callback; the tree holds none of
// its members and nothing in the build creates one.
package rewardedad;

public class RewardedAd2 {
}
