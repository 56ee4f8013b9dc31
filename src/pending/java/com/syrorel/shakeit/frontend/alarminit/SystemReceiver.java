/*
 * Routes system broadcasts to AlarmInitService. Power-connected starts it with command 100; a
 * package replace of this app, boot-completed and every other action start it through
 * startDefault. After a package replace or boot, when ColorUtil.isReady is false it also launches
 * ScreenOnActivity in a new task.
 */
package com.syrorel.shakeit.frontend.alarminit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.syrorel.shakeit.a.ColorUtil;
import com.syrorel.shakeit.a.LogUtil;
import com.syrorel.shakeit.frontend.screenon.ScreenOnActivity;

public class SystemReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug(intent.getAction());
        LogUtil.trace(intent.getAction());
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // Substring match of the intent data against this app's package name, so replacements
            // of other packages are ignored.
            boolean isContains = intent.getData().toString().contains(context.getPackageName());
            if (isContains) {
                AlarmInitService.startDefault(context);
                if (!ColorUtil.isReady(context)) {
                    Intent screenOnIntent = ScreenOnActivity.createIntent(context);
                    // NEW_TASK is needed because the receiver's context is not an activity.
                    screenOnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(screenOnIntent);
                }
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            AlarmInitService.startOnPowerConnected(context);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AlarmInitService.startDefault(context);
            if (!ColorUtil.isReady(context)) {
                Intent screenOnIntent = ScreenOnActivity.createIntent(context);
                screenOnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(screenOnIntent);
            }
        } else {
            // Any other action still triggers an initialization attempt through startDefault.
            AlarmInitService.startDefault(context);
        }
    }
}
