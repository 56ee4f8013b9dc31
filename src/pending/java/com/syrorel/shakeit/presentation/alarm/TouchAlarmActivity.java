/*
 * The alarm screen for the touch dismiss type. When the alarm entity loads, it builds a
 * TouchAlarmController around the root LinearLayout, which it looks up once and caches by id, and
 * starts it. When the alarm state stops, it stops the controller if one exists.
 */
package com.syrorel.shakeit.presentation.alarm;

import android.view.View;
import android.widget.LinearLayout;

import app.common.core.ViewIds;
import app.common.core.alarm.TouchAlarmViewModel;
import app.common.core.presentation.alarm.TouchAlarmController;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmEntity;

import java.util.HashMap;

public final class TouchAlarmActivity extends BaseAlarmActivity<TouchAlarmViewModel> {

    public TouchAlarmController controller;
    public HashMap findViewCache;

    @Override public int getLayoutId() {
        return R.layout.activity_touch_alarm;
    }

    @Override public void onAlarmLoaded(final AlarmEntity entity) {
        int rootViewId = ViewIds.rootView;
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // findViewById runs only the first time; later loads take the view from the cache.
        View rootView = (View) findViewCache.get(rootViewId);
        if (rootView == null) {
            rootView = findViewById(rootViewId);
            findViewCache.put(rootViewId, rootView);
        }
        // The root view must be a LinearLayout, otherwise this cast throws.
        controller = new TouchAlarmController(this, entity, (LinearLayout) rootView);
        controller.start();
    }

    @Override public void onAlarmStateStopped() {
        // The null check covers a stop that arrives before any alarm has loaded.
        if (controller != null) {
            controller.stop();
        }
    }
}
