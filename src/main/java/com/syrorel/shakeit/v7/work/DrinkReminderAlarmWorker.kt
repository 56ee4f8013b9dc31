/*
 * Shows a "time to drink water" notification when a stored drink setting is true, then schedules
 * the next reminder from a stored delay, so each run can set up the one after it. doWork reads
 * both repository flows once each with first(), builds the notification through
 * createNotification, and passes it to the Notifier under a fixed id. getForegroundInfo is
 * separate: it only supplies a silent placeholder notification in case WorkManager runs this job
 * in the foreground.
 */
package com.syrorel.shakeit.v7.work

import ads.AdropSdkHolder
import alarm.AlarmScheduler
import logging.AdErrorLogger
import drink.DrinkIntentFactory
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.util.ResourceBitmapLoader
import notification.Notifier
import repositories.DrinkRepository
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationCompat

class DrinkReminderAlarmWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val scope: CoroutineScope,
    private val drinkRepository: DrinkRepository,
    private val drinkAlarmHandler: AlarmScheduler,
    private val notificationManager: Notifier,
    private val bitmapLoader: ResourceBitmapLoader
) : CoroutineWorker(context, workerParams) {

    /**
     * The body runs in the injected scope's coroutine context. A disabled setting ends in success
     * with nothing shown and nothing scheduled. Any exception, including one thrown by show, skips
     * the scheduling step, so that run sets up no next reminder.
     */
    override suspend fun doWork(): Result {
        AdErrorLogger.debug("DrinkReminderAlarmWorker doWork")
        return withContext(scope.coroutineContext) {
            try {
                val isDrinkEnabled = drinkRepository.getOneCupSizeState().first()
                // Only an explicit true continues. Both false and null return success without
                // notifying or rescheduling.
                if (isDrinkEnabled != true) {
                    return@withContext Result.success()
                }

                val notification = createNotification(context)
                notificationManager.show(
                    id = -1006,
                    notification = notification
                )

                // Schedule the next reminder when one is set
                val delayMillis = drinkRepository.getDrinkUnitState().first()
                // A null delay means no next reminder is scheduled. A non-null value goes to the
                // scheduler unchanged.
                delayMillis?.let { drinkAlarmHandler.scheduleDrinkReminder(it) }

                Result.success()
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
                // The result is failure rather than retry, so WorkManager does not rerun this work
                // after an error.
                Result.failure()
            }
        }
    }

    /**
     * Builds a reminder that dismisses itself when tapped. Tapping it launches the two activities
     * below at once.
     */
    private fun createNotification(context: Context): Notification {
        val dashboardIntent =
            AdropSdkHolder.createDeepLinkIntent(
                context = context,
                deepLink = "shakeit://tab/myday",
                showBatterySaverExclusion = false,
                showNearbyRequest = false
            )
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require.
        val drinkIntent = DrinkIntentFactory.createDrinkIntent(context)

        // Opens the "my day" tab with the drink screen stacked on top
        val drinkPendingIntent =
            PendingIntent.getActivities(
                context,
                -2147483638,
                arrayOf(dashboardIntent, drinkIntent),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The when switches on a constant, so only the DRINK branch is taken and channelId is
        // always "CHANNEL_DRINK".
        val channelId = when (NotificationChannel.DRINK) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }

        val builder =
            NotificationCompat.Builder(context, channelId).apply {
                setLargeIcon(bitmapLoader.loadBitmap(2131231173))
                setSmallIcon(2131231321)
                setOngoing(false)
                setAutoCancel(true)
                setShowWhen(true)
                // The value 2 is NotificationCompat.PRIORITY_MAX. It only affects devices without
                // notification channels; on Android 8 and later the channel's importance applies
                // instead.
                setPriority(2)
                setContentTitle(context.getString(R.string.time_to_drink_water_banner_text))
                setContentIntent(drinkPendingIntent)
            }

        return builder.build()
    }

    /**
     * Supplies the notification WorkManager shows if this work runs in the foreground. Each call
     * uses a new random id, so repeated calls do not reuse an id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationId = Random.nextInt()
        // The switch is on a fixed constant, so channelId is always "CHANNEL_ALARM_FIRE".
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .apply {
                setContentTitle(context.getString(R.string.alarm_preparing_text))
                setSmallIcon(R.drawable.img_noti_alarm)
                setOngoing(false)
                setAutoCancel(true)
                setSilent(true)
                // The value 1 is PRIORITY_HIGH, and setSilent suppresses its sound and vibration.
                setPriority(1)
            }.build()

        return ForegroundInfo(notificationId, notification)
    }
}
