/*
 * Starts ad loads through AdLoader.load and then stops itself. enqueue hands the application
 * context, this class, job id 200 and an empty Intent to d_2.a. a(Intent) reads two boolean flags
 * from c.e.c.j.a_2.a().i and starts one load chain for each flag that is true.
 */
package com.syrorel.shakeit.frontend.jobs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import b.h.a.d_2;
import b.h.a.m;

import com.alarm.app.ui.ad.AdLoader;
import com.alarm.app.util.DebugLog;

public class AdPreloadService extends m {

    public static void enqueue(Context context) {
        d_2.a(context.getApplicationContext(), AdPreloadService.class, 200, new Intent());
    }

    @SuppressLint("CheckResult")
    @Override
    public void a(Intent intent) {
        DebugLog.log();
        try {
            // Any exception from reading a flag or starting a load is caught here, so the run
            // always reaches stopSelf.
            if (c.e.c.j.a_2.a().i.getBoolean("ad_fire_enable")) {
                // The ad_fire_enable chain adds d(1L) before subscribing. Both callbacks are
                // empty, so results and errors are dropped.
                AdLoader.load(getApplicationContext()).d(1L)
                        .a(c->{}, e->{});
            }

            if (c.e.c.j.a_2.a().i.getBoolean("ad_result_enable")) {
                AdLoader.load(getApplicationContext()).a(c->{}, e->{});
            }
        } catch (Exception e) {
            DebugLog.log();
        }
        DebugLog.log();
        stopSelf();
    }
}
