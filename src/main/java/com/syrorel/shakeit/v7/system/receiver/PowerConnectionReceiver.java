/*
 * Converts power-connect and power-disconnect broadcasts into booleans on a producer channel: true
 * when power is attached, false when it is removed. Each received action is logged first, even
 * when null, and any other action sends nothing.
 */
package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import logging.AdErrorLogger;

public final class PowerConnectionReceiver extends BroadcastReceiver {

    public final ProducerScope channel;

    public PowerConnectionReceiver(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent is still logged, printing "null received".
        AdErrorLogger.debug((intent != null ? intent.getAction() : null) + " received");
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The switch on the action's hash narrows to two candidates; equals then confirms, so
            // an unrelated string with the same hash still sends nothing.
            switch (action.hashCode()) {
                case -1886648615:
                    if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        // false signals that power was removed.
                        SendChannel sender = this.channel;
                        Boolean bool = Boolean.FALSE;
                        try {
                            sender.offer(bool);
                        } catch (Exception e) {
                            // The channel is already closed; the value is dropped.
                        }
                    }
                    break;
                case 1019184907:
                    if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                        // true signals that power was attached; offer does not suspend, so the
                        // callback returns immediately.
                        SendChannel sender2 = this.channel;
                        Boolean bool2 = Boolean.TRUE;
                        try {
                            sender2.offer(bool2);
                        } catch (Exception e) {
                            // The channel is already closed; the value is dropped.
                        }
                    }
                    break;
            }
        }
    }
}
