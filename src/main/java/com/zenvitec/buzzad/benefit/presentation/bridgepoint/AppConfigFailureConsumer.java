/*
 * Handles a failed point-settings load. It logs the error under the activity's tag and then
 * finishes the activity.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

/** Without the point settings the screen has nothing to show, so it closes. */
public final class AppConfigFailureConsumer<T extends Throwable> implements Consumer<T> {
    public final BridgePointActivity activity;

    public AppConfigFailureConsumer(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T error) {
        // Logged before finishing, so the cause is recorded even though the screen goes away.
        BuzzLog.e(BridgePointActivity.TAG, "Failed to load the point settings", error);
        activity.finish();
    }
}
