/*
 * Handles a failed balance load: logs it and marks no point active.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

/** Without a balance no point is marked active. */
public final class BalanceFailureConsumer<T extends Throwable> implements Consumer<T> {
    public final BridgePointActivity activity;

    public BalanceFailureConsumer(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T error) {
        BuzzLog.e(BridgePointActivity.TAG, "Failed to load the balance", error);
        // The consumer may run off the main thread. runOnUiThread moves the view change there, or
        // runs it at once if already there.
        activity.runOnUiThread(() -> ((BridgePointLayout) activity._$_findCachedViewById(R.id.bridgePointLayout))
                .markPointsActive(0));
    }
}
