package com.syrorel.shakeit.v7.system.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.n_2;

import kotlinx.coroutines.channels.t_2;
import kotlinx.coroutines.channels.w_2;

import logging.AdErrorLogger;

/**
 * Same power-state mapping as in the receiver package: true when connected, false when
 * disconnected.
 */
public final class SensorPowerReceiver extends BroadcastReceiver {

    public final t_2 channel;

    public SensorPowerReceiver(t_2 channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.log(n_2.A(intent != null ? intent.getAction() : null, " received"));
        String action = intent != null ? intent.getAction() : null;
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
