// Stand-in for the privito SDK's insights collector (com.privito.sdk.insights.InsightsManager), which the
// tree lacks. It does the SDK's local work: when the application is created it sets the repeating collect
// alarm (the broadcast ScheduleAlarmReceiver turns into a ScheduleAlarmService start), it counts the resumed
// activities, and each execute collects the device facts into the app's preferences and reports completion
// on the main thread. The insights server is not rebuilt: nothing is sent.
package com.privito.sdk.insights;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.privito.sdk.device.DeviceData;
import com.privito.sdk.device.DeviceUtils;
import com.privito.sdk.logger.Logger;

public final class InsightsManager {
    public interface Callback {
        void onComplete();
    }

    public interface InsightsConfigurator<T> {
        T apply(T builder);
    }

    private static final InsightsManager INSTANCE = new InsightsManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InsightsConfig config = new InsightsConfig.InsightsConfigBuilder().build();
    private int resumedActivities;

    private InsightsManager() {}

    public static InsightsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(InsightsConfigurator<InsightsConfig.InsightsConfigBuilder> configurator) {
        config = configurator.apply(config.toBuilder()).build();
    }

    public void onApplicationCreated(Application application) {
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = PendingIntent.getBroadcast(application, 0,
                ScheduleAlarmReceiver.buildCollectIntent(application),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + config.periodMillis, config.periodMillis, operation);
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumedActivities++;
    }

    public synchronized void onActivityPaused(Activity activity) {
        resumedActivities = Math.max(0, resumedActivities - 1);
    }

    public void execute(final Context context, final Callback callback) {
        new Thread(() -> {
            DeviceData data = DeviceData.getInstance(context);
            context.getSharedPreferences("privito_insights", Context.MODE_PRIVATE).edit()
                    .putString("uuid", data.getUuid().value)
                    .putString("country", data.getLocaleInfo().country)
                    .putString("connectionType", DeviceUtils.getConnectionType(context).name())
                    .putLong("collectedAt", System.currentTimeMillis())
                    .apply();
            Logger.logPrivate("Insights | collected");
            mainHandler.post(callback::onComplete);
        }, "Privito_Insights").start();
    }
}
