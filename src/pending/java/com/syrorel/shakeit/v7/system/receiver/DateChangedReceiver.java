package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.n_2;

import kotlin.Unit;

import kotlinx.coroutines.channels.t_2;

import logging.AdErrorLogger;

/**
 * Turns DATE_CHANGED broadcasts into Unit signals on the channel; any other action is logged and
 * dropped.
 */
public final class DateChangedReceiver extends BroadcastReceiver {

    public final t_2 channel;

    public DateChangedReceiver(t_2 channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.log(n_2.A(intent != null ? intent.getAction() : null, " received"));
        String action = intent != null ? intent.getAction() : null;
        // The hash check comes before equals; the equals call still decides, so a hash collision
        // cannot trigger a send.
        if (action != null && action.hashCode() == 1041332296 && action.equals("android.intent.action.DATE_CHANGED")) {
            // trySend does not suspend, so if the channel cannot take the value right now, that
            // signal is lost.
            this.channel.trySend_JP2dKIU(Unit.INSTANCE);
        }
    }
}
