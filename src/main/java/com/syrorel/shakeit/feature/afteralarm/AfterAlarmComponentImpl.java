/*
 * Builds six after-alarm factory and binding holders in its constructor, all from the same
 * dismisser, activity and analytics client, so every holder references those three shared
 * instances. All fields are public and final and are filled eagerly.
 */
package com.syrorel.shakeit.feature.afteralarm;

import dismissal.AlarmDismisser;

import com.syrorel.shakeit.analytics.AnalyticsClient;

import android.app.Activity;

public final class AfterAlarmComponentImpl {
    public final AfterAlarmAlarmFactory alarmFactory;
    public final AfterAlarmActivityAlarmFactory activityAlarmFactory;
    public final AfterAlarmAdFactory adFactory;
    public final AfterAlarmMissionBindings missionBindings;
    public final AfterAlarmAdBindings adBindings;
    public final AfterAlarmActivityBindings activityBindings;

    public AfterAlarmComponentImpl(AlarmDismisser alarmDismisser, Activity activity, AnalyticsClient analyticsClient2) {
        // Each holder stores only the subset it needs and none reads another holder, so the
        // construction order below carries no dependency.
        this.alarmFactory = new AfterAlarmAlarmFactory(alarmDismisser);
        this.activityAlarmFactory = new AfterAlarmActivityAlarmFactory(alarmDismisser, activity);
        this.adFactory = new AfterAlarmAdFactory(alarmDismisser, analyticsClient2);
        this.missionBindings = new AfterAlarmMissionBindings(alarmDismisser, activity, analyticsClient2);
        this.adBindings = new AfterAlarmAdBindings(alarmDismisser, activity, analyticsClient2);
        this.activityBindings = new AfterAlarmActivityBindings(alarmDismisser, activity, analyticsClient2);
    }
}
