/*
 * Maps power connected to true and power disconnected to false on the producer channel it holds,
 * using the same filtering as PowerConnectionReceiver in the receiver package. Every action is
 * logged first, and unrecognised or null actions send nothing.
 */
package com.syrorel.shakeit.v7.system.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import logging.AdErrorLogger;

public final class SensorPowerReceiver extends BroadcastReceiver {

    public final ProducerScope channel;

    public SensorPowerReceiver(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Logging happens before any filtering, so ignored actions also appear in the log.
        AdErrorLogger.debug((intent != null ? intent.getAction() : null) + " received");
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hash picks one of two candidates, and equals must still confirm it before
            // anything is sent.
            switch (action.hashCode()) {
                case -1886648615:
                    if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
                        // false means power was disconnected.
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
                        // true means power was connected; a closed channel drops the value without
                        // failing the broadcast.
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
