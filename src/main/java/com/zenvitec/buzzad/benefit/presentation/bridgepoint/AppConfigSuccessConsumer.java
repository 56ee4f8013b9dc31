/*
 * Stores the loaded point settings on the activity before applying them.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;

import io.reactivex.functions.Consumer;

/** Keeps the loaded point settings and applies them to the screen. */
public final class AppConfigSuccessConsumer<T extends BuzzAdPointConfig> implements Consumer<T> {
    public final BridgePointActivity activity;

    public AppConfigSuccessConsumer(BridgePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T config) {
        // applyAppConfig takes only the activity, so the settings reach it through this field. It
        // has to be set first.
        activity.pointConfig = config;
        BridgePointActivity.applyAppConfig(activity);
    }
}
