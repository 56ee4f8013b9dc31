package com.torrovan.core.platform.datetime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlinx.coroutines.channels.ProducerScope;

public final class DateChangedReceiver extends BroadcastReceiver {
	public final ProducerScope<Unit> channel;
	
	public DateChangedReceiver(ProducerScope<Unit> channel) {
		this.channel = channel;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action;
		if (intent != null) {
			action = intent.getAction();
		} else {
			action = null;
		}
		// The hash test only short-cuts the comparison; equals still decides, so a colliding
		// action is never forwarded.
		if (action != null && action.hashCode() == 1041332296 && action.equals("android.intent.action.DATE_CHANGED")) {
			// offer does not suspend inside onReceive; if the channel cannot accept or is closed,
			// that signal is simply not delivered.
			try {
				this.channel.offer(Unit.INSTANCE);
			} catch (Exception e) {
				// Channel already closed; drop the signal.
			}
		}
	}
}
