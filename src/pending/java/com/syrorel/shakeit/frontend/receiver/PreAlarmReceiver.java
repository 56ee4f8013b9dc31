/*
 * Handles a broadcast by passing its action with a format string to a.a, then calls
 * AlarmUtil.handlePreAlarm with the context.
 */
package com.syrorel.shakeit.frontend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.core.manager.prealarm.AlarmUtil;

import d0.a.a;

public class PreAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        a.a("PreAlarmReceiver action %s", intent.getAction());

        AlarmUtil.handlePreAlarm(context);
    }

}
