/*
 * Reports screen-on as true and screen-off as false through the producer channel given at
 * construction, logging every incoming action. Other actions and null intents produce no value.
 */
package com.syrorel.shakeit.v7.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import logging.AdErrorLogger;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final ProducerScope channel;

    public ScreenStateReceiver(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        AdErrorLogger.debug((intent != null ? intent.getAction() : null) + " received");
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // A hash that matches neither candidate returns early; a match still needs equals, so
            // the hash alone never triggers a send.
            int hashCode = action.hashCode();
            SendChannel sender = this.channel;
            // Every hash except the screen-off candidate lands here, where only screen-on is
            // checked.
            if (hashCode != -2128145023) {
                if (hashCode != -1454123155) {
                    return;
                }
                if (action.equals("android.intent.action.SCREEN_ON")) {
                    Boolean bool = Boolean.TRUE;
                    try {
                        sender.offer(bool);
                    } catch (Exception e) {
                        // The channel is already closed; the value is dropped.
                    }
                    return;
                }
                return;
            }
            // Reached only when the hash matched the screen-off candidate.
            if (action.equals("android.intent.action.SCREEN_OFF")) {
                Boolean bool2 = Boolean.FALSE;
                try {
                    sender.offer(bool2);
                } catch (Exception e) {
                    // The channel is already closed; the value is dropped.
                }
            }
        }
    }
}
