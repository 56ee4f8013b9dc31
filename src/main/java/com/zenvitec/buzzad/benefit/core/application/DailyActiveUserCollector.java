package com.zenvitec.buzzad.benefit.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenvitec.lib.BuzzLog;

import kotlin.text.StringsKt;

/**
 * Reporting 'active usage' event for integrated benefit ad application.
 * The active usage is defined as if the application is shown at the screen.
 */
public final class DailyActiveUserCollector implements Application.ActivityLifecycleCallbacks {
    public final ApplicationEventTracker eventTracker;
    public final String logTag = "DailyActiveUserCollector";
    public final String basePackage = "com.zenvitec.buzzad.benefit";

    public DailyActiveUserCollector(ApplicationEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public DailyActiveUserCollector() {
        this(new ApplicationEventTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Fires on every resume, not once per day, so returning to an activity reports it again.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            ApplicationEventTracker.EventType eventType;
            String activityClassName = activity.getClass().getName();
            // Classes whose name starts with the SDK base package count as BUZZAD and all others
            // as PUBLISHERAPP; e.g. "com.zenvitec.buzzad.benefit.ui.FeedActivity" is BUZZAD.
            if(StringsKt.startsWith(activityClassName, basePackage, false)){
                eventType = ApplicationEventTracker.EventType.BUZZAD;
            } else {
                eventType = ApplicationEventTracker.EventType.PUBLISHERAPP;
            }
            eventTracker.trackEvent(eventType, activityClassName);
        } catch (Exception e) {
            BuzzLog.Companion.e(logTag, e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
