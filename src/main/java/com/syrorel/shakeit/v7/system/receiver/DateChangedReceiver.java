/*
 * Turns the system date-change broadcast into a Unit signal on the coroutine channel it was given,
 * after logging each received action.
 */
package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

import logging.AdErrorLogger;

public final class DateChangedReceiver extends BroadcastReceiver {

    public final ProducerScope channel;

    public DateChangedReceiver(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Logs even a null intent, which prints as "null received".
        AdErrorLogger.debug((intent != null ? intent.getAction() : null) + " received");
        String action = intent != null ? intent.getAction() : null;
        // The hash comparison only screens candidates; equals makes the final match, and any other
        // or missing action is ignored.
        if (action != null && action.hashCode() == 1041332296 && action.equals("android.intent.action.DATE_CHANGED")) {
            try {
                // offer does not suspend, so the broadcast callback returns at once; its result is
                // ignored.
                this.channel.offer(Unit.INSTANCE);
            } catch (Exception e) {
                // The channel is already closed; the value is dropped.
            }
        }
    }
}
