package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.n_2;

import kotlinx.coroutines.channels.t_2;
import kotlinx.coroutines.channels.w_2;

import logging.AdErrorLogger;

/**
 * Maps power broadcasts to booleans, true for connected and false for disconnected, so the flow
 * carries the plug state.
 */
public final class PowerConnectionReceiver extends BroadcastReceiver {

    public final t_2 channel;

    public PowerConnectionReceiver(t_2 channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.log(n_2.A(intent != null ? intent.getAction() : null, " received"));
        String action = intent != null ? intent.getAction() : null;
        // A null intent or action sends nothing, and any other action falls through both cases; it
        // is only logged.
        if (action != null) {
            switch (action.hashCode()) {
                case -1886648615:
                    if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        w_2 sender = this.channel;
                        Boolean bool = Boolean.FALSE;
                        sender.trySend_JP2dKIU(bool);
                    }
                    break;
                case 1019184907:
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        w_2 sender2 = this.channel;
                        Boolean bool2 = Boolean.TRUE;
                        sender2.trySend_JP2dKIU(bool2);
                    }
                    break;
            }
        }
    }
}
