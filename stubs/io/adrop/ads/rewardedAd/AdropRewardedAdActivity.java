// Stand-in for the Adrop SDK's rewarded-ad screen (io.adrop.ads.rewardedAd.AdropRewardedAdActivity),
// which the tree names but does not hold: only the members that its outlined actions
// (io/adrop/ads/Reward*Lambda) and the merged back callback app/ui/callback/BackInvokeDispatcher use.
// Nothing in the build starts it.
package io.adrop.ads.rewardedAd;

import android.app.Activity;
import android.os.ResultReceiver;

public class AdropRewardedAdActivity extends Activity {
    /** The SDK's default flag, read before the back press is handled. */
    public static final int DEFAULT = 0;
    /** Where the screen reports its actions (result code 1003). */
    public ResultReceiver resultReceiver;
    /** The ad's transaction id. */
    public String txId = "";
    /** Set once the close has been reported. */
    public boolean closeSent;
}
