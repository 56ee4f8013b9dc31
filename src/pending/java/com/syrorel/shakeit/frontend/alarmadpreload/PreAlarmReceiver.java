/*
 * Broadcast receiver that logs the received action and starts AdPreloadService for every intent it
 * gets, whatever the action.
 */
package com.syrorel.shakeit.frontend.alarmadpreload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PreAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(PreAlarmReceiver.class.getSimpleName(), intent.getAction());
        AdPreloadService.start(context);
    }
}
