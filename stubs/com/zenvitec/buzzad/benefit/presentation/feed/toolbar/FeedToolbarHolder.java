// Stand-in for the BuzzAd SDK's feed toolbar base (com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder),
// which the tree does not hold: a host's toolbar for the feed screen, told the total reward.
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.app.Activity;
import android.view.View;

public abstract class FeedToolbarHolder {
    public abstract View getView(Activity activity, String unitId);

    public abstract void setTotalReward(int totalReward);
}
