/*
 * Reports screen starts and stops and sends Google Analytics event hits through one shared
 * instance. initialize must run before getInstance returns anything but null, and calls after the
 * first are ignored. Each send method builds an event whose category is a Category constant's name
 * and whose action is a string resource, and some also add a label.
 */
package com.syrorel.shakeit.util;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.backend.db.model.AlarmInfo;

public class StatisticsManager {
    public enum Category {
        ALARM, AD, ADMOB, FLYMOB, FACEBOOK, PRIVITO, WEATHER, NEWS
    }
    /**
     * Stays null until initialize runs, so callers of getInstance get null before that.
     */
    private static StatisticsManager instance = null;

    private Resources resources;
    private GoogleAnalytics analytics;
    private Tracker tracker;

    /**
     * Checks twice, outside and inside the class lock, so concurrent first calls create only one
     * instance; arguments passed to later calls are dropped.
     */
    public static void initialize(GoogleAnalytics analytics, Resources resources) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(analytics, resources);
                }
            }
        }
    }

    public static StatisticsManager getInstance() {
        return instance;
    }

    private StatisticsManager(GoogleAnalytics analytics, Resources resources) {
        this.analytics = analytics;
        // The tracker is configured from the XML resource and collects the advertising ID for all
        // hits it sends.
        this.tracker = analytics.newTracker(R.xml.config_ga);
        this.tracker.enableAdvertisingIdCollection(true);
        this.resources = resources;
    }

    public void trackActivityStart(Activity activity) {
        analytics.reportActivityStart(activity);
    }

    public void trackActivityStop(Activity activity) {
        analytics.reportActivityStop(activity);
    }

    /**
     * The label is the dismiss type's constant name as declared in the enum.
     */
    public void sendAlarmFireEvent(AlarmInfo.AlarmDismissType dismissType) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(resources.getString(R.string.action_alarm_fire))
                .setLabel(dismissType.name())
                .build());
    }
    
    /**
     * Sent without a label, so only category and action identify it.
     */
    public void sendSmsSendEvent() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(resources.getString(R.string.action_sms_send))
                .build());
    }

    /**
     * The label is the id in decimal, so alarm 42 is sent as "42".
     */
    public void sendAlarmDismissEvent(long alarmId) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(resources.getString(R.string.action_alarm_dismiss))
                .setLabel(String.valueOf(alarmId))
                .build());
    }

    public void sendAlarmFinishEvent(long alarmId) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(resources.getString(R.string.action_alarm_finish))
                .setLabel(String.valueOf(alarmId))
                .build());
    }

    public void sendWeatherClickEvent() {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.WEATHER.name())
                .setAction(resources.getString(R.string.action_weather_weatherpong_click))
                .build());
    }
}
