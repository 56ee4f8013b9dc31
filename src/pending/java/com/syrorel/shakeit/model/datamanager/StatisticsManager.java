/*
 * Sends usage events to Google Analytics through one shared instance. initialize must run before
 * getInstance returns anything but null; it builds a tracker from the config_ga XML resource and
 * turns on advertising-ID collection. Activity start and stop calls are passed straight to
 * GoogleAnalytics. Each send method builds one event whose category is a Category constant's name,
 * whose action is a string resource, and whose label, when present, is a dismiss type name or an
 * elapsed time.
 */
package com.syrorel.shakeit.model.datamanager;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syrorel.shakeit.R;
import com.syrorel.shakeit.common.dto.AlarmInfoDto;

public class StatisticsManager {
    /**
     * The constant's name() is sent as the event category text; of these constants, this class
     * only sends ALARM and WEATHER.
     */
    public enum Category {
        ALARM, AD, ADMOB, FLYMOB, FACEBOOK, PRIVITO, WEATHER, NEWS
    }

    private static StatisticsManager instance = null;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    private Resources resources;

    /**
     * Only the first call creates the instance; later calls, even with different analytics or
     * resources, are ignored.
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

    /**
     * Returns null until initialize has run, so calling a send method on the result before then
     * throws NullPointerException.
     */
    public static StatisticsManager getInstance() {
        return instance;
    }

    private StatisticsManager(GoogleAnalytics analytics, Resources resources) {
        this.analytics = analytics;
        this.tracker = this.analytics.newTracker(R.xml.config_ga);
        this.tracker.enableAdvertisingIdCollection(true);

        this.resources = resources;
    }

    public void onActivityStart(Activity activity) {
        this.analytics.reportActivityStart(activity);
    }

    public void onActivityStop(Activity activity) {
        this.analytics.reportActivityStop(activity);
    }

    /**
     * The label is the enum constant's name(), so renaming a dismiss type constant changes the
     * reported label; a null dismissType throws NullPointerException.
     */
    public void sendAlarmFireEvent(AlarmInfoDto.AlarmDismissType dismissType) {
        this.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(this.resources.getString(R.string.action_alarm_fire))
                .setLabel(dismissType.name())
                .build());
    }

    public void sendSmsSendEvent() {
        this.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(this.resources.getString(R.string.action_sms_send))
                .build());
    }

    /**
     * The elapsed time is sent as its decimal text, for example 4500 becomes the label "4500".
     */
    public void sendAlarmDismissEvent(long dismissElapsedTime) {
        this.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(this.resources.getString(R.string.action_alarm_dismiss))
                .setLabel(String.valueOf(dismissElapsedTime))
                .build());
    }

    public void sendAlarmFinishEvent(long finishElapsedTime) {
        this.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.ALARM.name())
                .setAction(this.resources.getString(R.string.action_alarm_finish))
                .setLabel(String.valueOf(finishElapsedTime))
                .build());
    }

    public void sendWeatherClickEvent() {
        this.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(Category.WEATHER.name())
                .setAction(this.resources.getString(R.string.action_weather_weatherpong_click))
                .build());
    }
}
