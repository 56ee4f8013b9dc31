/*
 * Re-arms alarms through AlarmRuntimeLambdaDispatcher when WorkManager runs this worker. Two
 * checks, one on the cache and one on screen and permission state, can each end the work after a
 * single dispatcher call. Otherwise the worker calls the dispatcher once and then stays alive,
 * calling it again on every screen-on event. getForegroundInfo supplies a low-priority ongoing
 * notification.
 */
package com.syrorel.shakeit.v7.work

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import cache.ImageCache
import com.facebook.imagepipeline.cache.l_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import com.syrorel.shakeit.v7.system.receiver.getScreenOnOffFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import logging.AdErrorLogger
import permission.PermissionChecker

class AppStartAlarmSetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val scope: CoroutineScope,
    private val alarmUseCase: AlarmRuntimeLambdaDispatcher,
    private val cache: ImageCache,
    private val powerMonitor: PowerMonitor,
    private val permissionChecker: PermissionChecker
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        AdErrorLogger.debug("AppStartAlarmSetWorker doWork")
        return withContext(scope.coroutineContext) {
            runCatching {
                // When e() on the cache, cast to l_2, returns false, alarms are set once and the
                // worker finishes. A cache of any other type makes the cast throw, which ends in
                // Result.failure().
                if (!(cache as l_2).e()) {
                    alarmUseCase()
                    return@withContext Result.success()
                }
                // An interactive screen or an active permission check also means one pass is
                // enough.
                if (powerMonitor.powerManager.isInteractive() || permissionChecker.isActive()) {
                    alarmUseCase()
                    return@withContext Result.success()
                }
                // Alarms are set right away in this branch too, so the screen-on collection below
                // only repeats the setup.
                alarmUseCase()
                // Set the alarms again when the screen turns on
                context.getScreenOnOffFlow().filter { isScreenOn -> isScreenOn }.cancellable()
                    .collectLatest { alarmUseCase() }
                // Reached only if the screen flow completes by itself.
                Result.success()
            }.onFailure {
                // Any exception is logged and turned into Result.failure() instead of escaping doWork.
                AdErrorLogger.errorThrowable(it)
            }.getOrElse { Result.failure() }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The subject is the fixed value ALARM_FIRE, so channelId is always CHANNEL_ALARM_FIRE.
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        val notification = NotificationCompat.Builder(context, channelId).run {
            setContentTitle(context.getString(R.string.app_name))
            setSmallIcon(R.drawable.ic_launcher_notification)
            setAutoCancel(false)
            setOngoing(true)
            setOnlyAlertOnce(true)
            setPriority(NotificationCompat.PRIORITY_LOW)
            build()
        }
        // The fixed id -1007 means every run of this worker reuses the same notification id.
        return ForegroundInfo(
            -1007,
            notification
        )
    }
}
