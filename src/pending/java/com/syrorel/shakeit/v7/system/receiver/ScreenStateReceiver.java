package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.n_2;

import kotlinx.coroutines.channels.t_2;
import kotlinx.coroutines.channels.w_2;

import logging.AdErrorLogger;

/**
 * Maps screen broadcasts to booleans, true for SCREEN_ON and false for SCREEN_OFF.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    public final t_2 channel;

    public ScreenStateReceiver(t_2 channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.log(n_2.A(intent != null ? intent.getAction() : null, " received"));
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            w_2 sender = this.channel;
            // Early returns take the place of a switch; an action whose hash matches but whose
            // text differs still sends nothing.
            if (hashCode != -2128145023) {
                if (hashCode != -1454123155) {
                    return;
                }
                if (action.equals("android.intent.action.SCREEN_ON")) {
                    Boolean bool = Boolean.TRUE;
                    sender.trySend_JP2dKIU(bool);
                    return;
                }
                return;
            }
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                Boolean bool2 = Boolean.FALSE;
                sender.trySend_JP2dKIU(bool2);
            }
        }
    }
}
