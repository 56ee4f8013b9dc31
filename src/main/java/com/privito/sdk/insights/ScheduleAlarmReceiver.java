/*
 * Turns the SDK's own collect broadcast and several system broadcasts (boot, power connected,
 * date, time and time zone changes) into a start of ScheduleAlarmService with its execute action.
 * Every received intent is logged first, and intents with other actions are ignored.
 */
package com.privito.sdk.insights;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privito.sdk.logger.Logger;

public class ScheduleAlarmReceiver extends BroadcastReceiver {
    /**
     * Explicit intent aimed at this receiver, carrying the collect action that isScheduleAction
     * accepts.
     */
    static Intent buildCollectIntent(Context context) {
        return new Intent(context, ScheduleAlarmReceiver.class)
                .setAction("com.privito.sdk.COLLECT");
    }

    private static boolean isScheduleAction(String action) {
        return "com.privito.sdk.COLLECT".equals(action)
                || Intent.ACTION_BOOT_COMPLETED.equals(action)
                || Intent.ACTION_POWER_CONNECTED.equals(action)
                || Intent.ACTION_DATE_CHANGED.equals(action)
                || Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged at the private level, so it reaches only the remote logger, if one is configured,
        // and never the console.
        Logger.logPrivate("Insights | receive " + (intent == null ? "null" : intent.toUri(0)));
        if (intent != null && isScheduleAction(intent.getAction())) {
            context.startService(ScheduleAlarmService.buildExecuteIntent(context));
        }
    }
}
