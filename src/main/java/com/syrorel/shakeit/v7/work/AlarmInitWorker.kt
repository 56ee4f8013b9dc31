/*
 * Runs the alarm init use case as a WorkManager coroutine job and supplies the notification shown
 * if WorkManager runs the job in the foreground. doWork invokes the injected dispatcher inside the
 * injected scope's context, logs any thrown error and turns it into a failed result.
 * getForegroundInfo builds a silent, auto-cancelling notification on the alarm-fire channel with
 * high priority and an explicit foreground service type.
 */
package com.syrorel.shakeit.v7.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeLambdaDispatcher
import com.syrorel.shakeit.domain.notification.model.NotificationChannel

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import logging.AdErrorLogger

import androidx.core.app.NotificationCompat

class AlarmInitWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val coroutineScope: CoroutineScope,
    private val initUseCase: AlarmRuntimeLambdaDispatcher,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        AdErrorLogger.debug("AlarmInitWorker doWork")
        // The use case runs under the injected scope's coroutine context, so its dispatcher and
        // job come from that scope rather than from the worker.
        return withContext(coroutineScope.coroutineContext) {
            try {
                initUseCase()
                Result.success()
            } catch (t: Throwable) {
                AdErrorLogger.errorThrowable(t)
                Result.failure()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // Each call picks a new random notification id.
        val id = (Random.nextInt())
        // Because the subject is a fixed constant, this always yields "CHANNEL_ALARM_FIRE".
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setContentTitle(context.getString(R.string.init_in_progress))
        builder.setSmallIcon(R.drawable.ic_notification_small)
        builder.setOngoing(false)
        builder.setAutoCancel(true)
        builder.setSilent(true)
        // 1 equals NotificationCompat.PRIORITY_HIGH.
        builder.setPriority(1)
        val notification = builder.build()

        // The three-argument constructor also passes 0 as the foreground service type.
        return ForegroundInfo(
            id,
            notification,
            0,
        )
    }
}
