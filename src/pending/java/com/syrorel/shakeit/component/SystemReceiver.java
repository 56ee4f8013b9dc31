/*
 * Reacts to system broadcasts by rescheduling alarms. After boot, or after a replacement of this
 * app's package, it calls AlarmInitService.resetAlarms and, when ColorCompat.isScreenOnChecked is
 * false, opens ScreenOnActivity; connecting power only runs checkAlarms, and any other action
 * resets the alarms.
 */
package com.syrorel.shakeit.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.syrorel.shakeit.util.ActionLogger;
import com.syrorel.shakeit.util.ColorCompat;

public class SystemReceiver extends WakefulBroadcastReceiver {

    public SystemReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActionLogger.logDebug(intent.getAction());

        ActionLogger.logInfo(intent.getAction());

        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // The data is a package URI, matched with contains on its string; a replacement of
            // another package does nothing at all rather than reaching the final else.
            String strPackageName = intent.getData().toString();

            // for this app
            if (strPackageName.contains(context.getPackageName())) {
                AlarmInitService.resetAlarms(context);

                if (!ColorCompat.isScreenOnChecked(context)) {
                    Intent i = ScreenOnActivity.createIntent(context);
                    // Required because the activity is started from a receiver context.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        }

        else if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            AlarmInitService.checkAlarms(context);
        }

        // Re-register alarms on boot
        else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AlarmInitService.resetAlarms(context);

            if (!ColorCompat.isScreenOnChecked(context)) {
                Intent i = ScreenOnActivity.createIntent(context);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

        // Any other action re-registers the alarms.
        else {
            AlarmInitService.resetAlarms(context);
        }
    }
}
