package com.syrorel.shakeit.presentation.alarm;

import android.view.View;
import android.widget.LinearLayout;

import app.common.core.ViewIds;
import app.common.core.alarm.ShakeAlarmViewModel;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmEntity;

import java.util.HashMap;

/**
 * Alarm screen dismissed by shaking. The controller starts the sensor once the alarm entity is
 * loaded.
 */
public final class ShakeAlarmActivity extends BaseAlarmActivity<ShakeAlarmViewModel> {

    public ShakeAlarmController controller;
    public HashMap findViewCache;

    @Override public int getLayoutId() {
        return R.layout.activity_shake_alarm;
    }

    @Override public void onAlarmLoaded(AlarmEntity alarm) {
        // The cast needs ViewIds.rootView to be a LinearLayout in activity_shake_alarm.
        int rootViewId = ViewIds.rootView;
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View rootView = (View) findViewCache.get(rootViewId);
        if (rootView == null) {
            rootView = findViewById(rootViewId);
            findViewCache.put(rootViewId, rootView);
        }
        controller = new ShakeAlarmController(this, alarm, (LinearLayout) rootView);
        controller.startSensor();
    }

    @Override public void onAlarmStateStopped() {
        // On stop the views are only reset; the sensor is released in onDestroy. It is null-checked
        // because stop may come before load.
        if (controller != null) {
            controller.resetViews();
        }
    }

    @Override protected void onDestroy() {
        // However the alarm ended, the accelerometer listener goes with the screen.
        if (controller != null) {
            controller.stopSensor();
        }
        super.onDestroy();
    }
}
