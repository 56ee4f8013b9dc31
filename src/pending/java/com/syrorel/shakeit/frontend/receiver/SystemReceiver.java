/*
 * Opens ScreenOnActivity, or PingActivity after boot, in response to the broadcasts it receives.
 * onReceive calls goAsync and takes a wake lock, then runs the chain from ka.i on b_2.a(). Each of
 * the two callbacks picks which activity to start, then finishes the pending result and releases
 * the lock. This keeps the broadcast and the CPU alive until that work ends.
 */
package com.syrorel.shakeit.frontend.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import b.u.ka;

import com.alarm.app.util.DebugLog;
import com.alarm.app.util.WakeLockUtil;

import com.syrorel.shakeit.frontend.screenon.PingActivity;
import com.syrorel.shakeit.frontend.screenon.ScreenOnActivity;

import d.a.i.b_2;

public class SystemReceiver extends BroadcastReceiver {

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(final Context context, final Intent intent) {
        new StringBuilder().append("SystemReceiver onReceive() ").append(intent.getAction()).toString();
        DebugLog.log();
        // goAsync keeps the broadcast open after onReceive returns. Each callback below calls
        // result.finish to close it.
        final PendingResult result = goAsync();
        final PowerManager.WakeLock lock = WakeLockUtil.newWakeLock(context);
        // 10 * 60 * 1000 = 600000 ms caps how long the lock is held if neither callback releases
        // it.
        lock.acquire(10 * 60 * 1000L);
        ka.i(context.getApplicationContext())
                .b(b_2.a())
                .a(() -> {
                    // When ka.f() is true and ka.c(context) is false, the screen-on activity opens
                    // for any action, and the boot branch is tried only otherwise. NEW_TASK is
                    // needed because a receiver context has no activity task.
                    if (ka.f() && !ka.c(context)) {
                        Intent i = ScreenOnActivity.createIntent(context);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        context.startActivity(i);
                    } else if (intent != null
                            && Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                        // On boot, PingActivity starts only if ka.f() is true; its intent already
                        // carries the task flags.
                        if (ka.f()) {
                            context.startActivity(PingActivity.createIntent(context));
                        }
                    }
                    result.finish();
                    lock.release();
                }, e -> {
                    // On error the screen-on activity opens whatever the action was, then the
                    // broadcast and lock are released as in the first callback.
                    Intent i = ScreenOnActivity.createIntent(context);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    context.startActivity(i);
                    result.finish();
                    lock.release();
                });
    }
}
