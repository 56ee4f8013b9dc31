/*
 * Converts the loaded balance into a count of active bridge points.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;

import io.reactivex.functions.Consumer;

/** Marks as many points active as whole reward steps the balance holds. */
public final class BalanceSuccessConsumer<T extends Integer> implements Consumer<T> {
    public final BridgePointActivity activity;

    public BalanceSuccessConsumer(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T balance) {
        BuzzAdPointConfig config = BridgePointActivity.getPointConfig(activity);
        // Same clamping as ApplyAppConfigRunnable, so the marks match the laid-out points. Without
        // settings each unit of balance is one point.
        int step = config == null ? 1 : Math.max(config.getPointRate(), 1);
        // Integer division drops a partial step: a balance of 350 at a rate of 100 marks 3 points.
        activity.runOnUiThread(() -> ((BridgePointLayout) activity._$_findCachedViewById(R.id.bridgePointLayout))
                .markPointsActive(balance / step));
    }
}
