/*
 * Runs one insights pass for each execute intent. It passes itself to InsightsManager as the
 * callback and stops when onComplete fires. Intents without the execute action stop the service at
 * once.
 */
package com.privito.sdk.insights;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.privito.sdk.logger.Logger;

public class ScheduleAlarmService extends Service implements InsightsManager.Callback {
    /**
     * Only the latest start id is kept. With Android's stopSelf(int), the service stops only if
     * that id is still the most recent start.
     */
    int startId;

    static Intent buildExecuteIntent(Context context) {
        return new Intent(context, ScheduleAlarmService.class)
                .setAction("com.privito.sdk.insights.ACTION_EXECUTE");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logPrivate("Insights | start " + (intent == null ? "null" : intent.toUri(0)));
        if (intent != null && "com.privito.sdk.insights.ACTION_EXECUTE".equals(intent.getAction())) {
            this.startId = startId;
            InsightsManager.getInstance().execute(this, this);
        } else {
            stopSelf(startId);
        }
        // Android does not recreate the service if it is killed while a pass is running.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onComplete() {
        stopSelf(startId);
    }
}
