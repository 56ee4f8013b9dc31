/*
 * Emits Unit on its producer channel for each time-tick broadcast, after logging the action; other
 * or null actions are ignored.
 */
package com.syrorel.shakeit.v7.system.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

import logging.AdErrorLogger;

public final class TimeTickReceiver extends BroadcastReceiver {

    public final ProducerScope channel;

    public TimeTickReceiver(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.debug((intent != null ? intent.getAction() : null) + " received");
        String action = intent != null ? intent.getAction() : null;
        // The hash test only filters; equals confirms the exact action before a signal is sent.
        if (action != null && action.hashCode() == -1513032534 && action.equals("android.intent.action.TIME_TICK")) {
            try {
                this.channel.offer(Unit.INSTANCE);
            } catch (Exception e) {
                // The channel is already closed; the value is dropped.
            }
        }
    }
}
