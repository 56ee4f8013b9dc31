/*
 * Service that runs AlarmInitializer.initialize and keeps a screen-on receiver registered for as
 * long as it is alive. Two static starters send a command extra: 100 from startOnPowerConnected
 * and 101 from startDefault. onStartCommand runs the initializer for 100 unconditionally, but for
 * 101 only when ColorUtil.isReady returns true. Each screen-on broadcast calls startDefault, which
 * delivers command 101 back to this running service. The receiver is registered in onCreate and
 * unregistered in onDestroy, and START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package com.syrorel.shakeit.frontend.alarminit;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.syrorel.shakeit.a.ColorUtil;
import com.syrorel.shakeit.a.LogUtil;
import com.syrorel.shakeit.util.AlarmInitializer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.c.a;
import io.reactivex.schedulers.Schedulers;

public class AlarmInitService extends Service {

    public static void startOnPowerConnected(Context context) {
        LogUtil.debug("startAlarmInitService");
        LogUtil.trace("startAlarmInitService On Power Connected");
        Intent intent = new Intent(context, AlarmInitService.class);
        intent.putExtra("EXTRA_NAME_COMMAND", 100);
        context.startService(intent);
    }

    public static void startDefault(Context context) {
        LogUtil.debug("startAlarmInitService");
        LogUtil.trace("startAlarmInitService");
        Intent intent = new Intent(context, AlarmInitService.class);
        intent.putExtra("EXTRA_NAME_COMMAND", 101);
        context.startService(intent);
    }

    /**
     * Registered at runtime in onCreate, because Android delivers ACTION_SCREEN_ON only to
     * receivers registered from code, never to manifest receivers.
     */
    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                LogUtil.debug("AlarmInitService onScreenOn");
                LogUtil.trace("AlarmInitService onScreenOn");
                AlarmInitService.startDefault(context);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.debug("AlarmInitService onCreate()");
        LogUtil.trace("AlarmInitService onCreate()");
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenOnReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debug("AlarmInitService onStartCommand()");
        LogUtil.trace("AlarmInitService onStartCommand() " + intent);
        if (intent != null) {
            // A missing extra defaults to 101, so an intent without it takes the startDefault
            // path.
            int command = intent.getIntExtra("EXTRA_NAME_COMMAND", 101);
            LogUtil.trace("AlarmInitService " + command);
            // 충전 모드로 시작시
            if (100 == command) {
                // stopSelf is passed as a method reference into the last call of the chain, so the
                // service itself is what that chain asks to stop.
                AlarmInitializer.initialize(this)
                        .b(Schedulers.b())
                        .a(AndroidSchedulers.mainThread())
                        .b((a) this::stopSelf);
            } else if (101 == command) {
                // When isReady is false nothing runs and stopSelf is not reached, so the service
                // stays alive with its screen-on receiver and the next screen-on tries again.
                if (ColorUtil.isReady(this)) {
                    AlarmInitializer.initialize(this)
                            .b(Schedulers.b())
                            .a(AndroidSchedulers.mainThread())
                            .b((a) this::stopSelf);
                }
            }
        }

        // A null intent, which Android can pass when it recreates a sticky service, skips the
        // initializer and only re-arms the service.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtil.debug("AlarmInitService onDestroy()");
        LogUtil.trace("AlarmInitService onDestroy()");
        unregisterReceiver(screenOnReceiver);
        super.onDestroy();
    }
}
