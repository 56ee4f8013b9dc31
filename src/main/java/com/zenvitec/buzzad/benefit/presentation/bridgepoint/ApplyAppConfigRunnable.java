/*
 * Sizes the bridge-point row and fills the description from the stored settings. It then starts
 * the balance check that marks the points.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import android.widget.TextView;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;

/**
 * Lays out the bridge points from the app's point settings: one point for each reward step (the
 * point rate) up to the least redeemable amount, with the amount in the description; then reads
 * the balance to mark the points reached.
 */
public final class ApplyAppConfigRunnable implements Runnable {
    public final BridgePointActivity activity;

    public ApplyAppConfigRunnable(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BuzzAdPointConfig config = BridgePointActivity.getPointConfig(activity);
        // No settings stored yet: nothing is laid out and no balance check starts.
        if (config == null) {
            return;
        }
        // A rate of 0 or below counts as 1, so the division never fails. With a least amount of
        // 1050 and a rate of 100 there are 10 points. With a rate of 0 there are 1050.
        int step = Math.max(config.getPointRate(), 1);
        ((BridgePointLayout) activity._$_findCachedViewById(R.id.bridgePointLayout))
                .setTotal(activity, config.getMinRedeemAmount() / step);
        ((TextView) activity._$_findCachedViewById(R.id.bridgePointDescription))
                .setText(String.format(BridgePointActivity.getDescriptionString(activity), config.getMinRedeemAmount()));
        // Runs after setTotal, so the marks land on the new set of points.
        BridgePointActivity.checkBridgePointStatus(activity);
    }
}
