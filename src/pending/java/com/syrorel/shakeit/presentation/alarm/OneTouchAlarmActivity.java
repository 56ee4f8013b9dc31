/*
 * The alarm screen for the one-touch dismiss type. It supplies its layout through getLayoutId, and
 * once the alarm entity is loaded it looks up the root LinearLayout, caching it by id, then builds
 * a OneTouchAlarmController and starts it. When the alarm state stops, it stops the controller if
 * one has been created.
 */
package com.syrorel.shakeit.presentation.alarm;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.common.core.ViewIds;
import app.common.core.alarm.OneTouchAlarmViewModel;
import app.common.core.presentation.alarm.OneTouchAlarmController;

import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmEntity;

import java.util.HashMap;

public final class OneTouchAlarmActivity extends BaseAlarmActivity<OneTouchAlarmViewModel> {

    public OneTouchAlarmController controller;
    public HashMap findViewCache;

    @Override public int getLayoutId() {
        return R.layout.activity_onetouch_alarm;
    }

    @Override public void onAlarmLoaded(final AlarmEntity entity) {
        int rootViewId = ViewIds.rootView;
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // The cache means that a later load reuses the root view found the first time.
        View rootView = (View) findViewCache.get(rootViewId);
        if (rootView == null) {
            rootView = findViewById(rootViewId);
            findViewCache.put(rootViewId, rootView);
        }
        // The root view must be a LinearLayout, otherwise this cast throws.
        controller = new OneTouchAlarmController(this, entity, (LinearLayout) rootView);
        controller.start();
    }

    @Override public void onAlarmStateStopped() {
        // A stop can arrive before the alarm has loaded, when controller is still null.
        if (controller != null) {
            controller.stop();
        }
    }

    public static final Intent createIntent(final Context context, final int id) {
        Intent intent = new Intent(context, OneTouchAlarmActivity.class);
        // The alarm id is stored under the "EXTRA_ID" key.
        intent.putExtra("EXTRA_ID", id);
        return intent;
    }
}
