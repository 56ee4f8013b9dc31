/*
 * The alarm screen for the shout dismiss type. When the alarm entity loads, it passes the cached
 * root LinearLayout to a new ShoutAlarmController and starts listening right away. When the alarm
 * state stops, it only resets the controller's views.
 */
package com.syrorel.shakeit.presentation.alarm;

import android.view.View;
import android.widget.LinearLayout;

import app.common.core.ViewIds;
import app.common.core.alarm.ShoutAlarmViewModel;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmEntity;

import java.util.HashMap;

public final class ShoutAlarmActivity extends BaseAlarmActivity<ShoutAlarmViewModel> {

    public ShoutAlarmController controller;
    public HashMap findViewCache;

    @Override public int getLayoutId() {
        return R.layout.activity_shout_alarm;
    }

    @Override public void onAlarmLoaded(final AlarmEntity entity) {
        int rootViewId = ViewIds.rootView;
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // Looked up once and then served from findViewCache on later loads.
        View rootView = (View) findViewCache.get(rootViewId);
        if (rootView == null) {
            rootView = findViewById(rootViewId);
            findViewCache.put(rootViewId, rootView);
        }
        // The root view must be a LinearLayout, otherwise this cast throws.
        controller = new ShoutAlarmController(this, entity, (LinearLayout) rootView);
        controller.startListening();
    }

    @Override public void onAlarmStateStopped() {
        // controller is still null if the stop arrives before the alarm has loaded.
        if (controller != null) {
            controller.resetViews();
        }
    }
}
