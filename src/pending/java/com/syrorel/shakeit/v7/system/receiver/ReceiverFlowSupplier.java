/*
 * Lazily calls a static b helper for either power-connection or screen-state broadcasts, chosen by
 * kind and applied to the stored context and receiver.
 */
package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;

import functions.UnitAction;

public final class ReceiverFlowSupplier implements UnitAction {
    /**
     * 0 selects the power-connection helper; any other value selects the screen-state helper.
     */
    public final int kind;
    public final BroadcastReceiver broadcastReceiver;
    public final Context context;

    public ReceiverFlowSupplier(Context context, BroadcastReceiver broadcastReceiver, int i) {
        this.kind = i;
        this.context = context;
        this.broadcastReceiver = broadcastReceiver;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BroadcastReceiver broadcastReceiver = this.broadcastReceiver;
        Context context = this.context;
        switch (i) {
            case 0:
                // The receiver must match the kind: a ScreenStateReceiver with kind 0 throws
                // ClassCastException when invoked.
                return ReceiverExtensionsKt$getPowerConnectedFlow$1.b(context, (PowerConnectionReceiver) broadcastReceiver);
            default:
                return ReceiverExtensionsKt$getScreenOnOffFlow$1.b(context, (ScreenStateReceiver) broadcastReceiver);
        }
    }
}
