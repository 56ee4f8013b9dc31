/*
 * Schedules the drink reminder alarm when WorkManager runs this worker, but only while the
 * repository's oneCupSizeState reads true. It reads the current value of oneCupSizeState and then
 * of drinkUnitState, and passes a non-null drink unit to AlarmScheduler. Every exception is logged
 * and reported as Result.failure(). getForegroundInfo builds the high-priority ongoing
 * notification used for foreground execution.
 */
package com.syrorel.shakeit.v7.work

import android.content.Context
import alarm.AlarmScheduler
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.drink.repository.DrinkRepositoryImpl
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import repositories.DrinkRepository
import logging.AdErrorLogger
import kotlin.random.Random

/**
 * Built through Dagger assisted injection: only context and params come from WorkManager, the rest
 * from the graph.
 */
class DrinkReminderAlarmInitWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val scope: CoroutineScope,
    private val drinkRepository: DrinkRepository,
    private val alarmScheduler: AlarmScheduler
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        AdErrorLogger.debug("DrinkReminderAlarmInitWorker doWork")
        return withContext(scope.coroutineContext) {
            runCatching {
                // The cast throws for any other DrinkRepository implementation; runCatching turns
                // that into Result.failure().
                val repo = drinkRepository as DrinkRepositoryImpl
                // first() takes only the current value. False and null both end the work as
                // success without scheduling anything.
                if (repo.oneCupSizeState.first() != true) {
                    return@withContext Result.success()
                }
                // A null drink unit schedules nothing but still ends in Result.success().
                repo.drinkUnitState.first()?.let { drinkUnit ->
                    alarmScheduler.scheduleDrinkReminder(drinkUnit)
                }
                Result.success()
            }.onFailure {
                AdErrorLogger.errorThrowable(it)
            }.getOrElse { Result.failure() }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Each call draws a new random id, so the notification is not tied to one fixed id.
        val notificationId = Random.nextInt()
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
            // Unlike the notification in AppStartAlarmSetWorker, this one is built with high
            // priority.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            build()
        }
        return ForegroundInfo(notificationId, notification)
    }
}
