/*
 * Refreshes inactive alarm candidates in the background by calling refreshInactive on the runtime
 * held by an injected AlarmRuntimeStartUseCase. doWork makes that single call in the injected
 * scope's coroutine context and turns any thrown error into a retry, so WorkManager runs the work
 * again under its backoff policy until it succeeds. getForegroundInfo only provides a silent,
 * low-priority placeholder notification for when the work runs in the foreground.
 */
package com.syrorel.shakeit.v7.work

import logging.AdErrorLogger
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeStartUseCase
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationCompat

class RefreshInactiveCandidatesWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val scope: CoroutineScope,
    private val refreshUseCase: AlarmRuntimeStartUseCase,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        AdErrorLogger.debug("RefreshInactiveCandidatesWorker doWork")
        return withContext(scope.coroutineContext) {
            try {
                refreshUseCase.runtime.refreshInactive()
                Result.success()
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
                // Retry keeps the work queued, unlike the drink worker's failure. A refresh that
                // keeps throwing is therefore attempted again repeatedly.
                Result.retry()
            }
        }
    }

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
                // The value -1 is PRIORITY_LOW, one step below the drink worker's placeholder. It
                // only matters on devices without notification channels.
                setPriority(-1)
            }.build()

        return ForegroundInfo(notificationId, notification)
    }
}
