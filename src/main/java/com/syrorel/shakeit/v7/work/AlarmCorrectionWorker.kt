/*
 * Runs the alarm correction use case as a WorkManager coroutine job and supplies the notification
 * shown if WorkManager runs the job in the foreground. doWork invokes the injected dispatcher
 * inside the injected scope's context and maps the outcome to a WorkManager result.
 * getForegroundInfo builds a silent, low-priority notification on the alarm-fire channel.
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

class AlarmCorrectionWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
    private val coroutineScope: CoroutineScope,
    private val correctionUseCase: AlarmRuntimeLambdaDispatcher,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        AdErrorLogger.debug("AlarmCorrectionWorker doWork")
        // The use case runs under the injected scope's coroutine context instead of the worker's
        // own, so its dispatcher and job come from that scope.
        return withContext(coroutineScope.coroutineContext) {
            try {
                correctionUseCase()
                Result.success()
            } catch (t: Throwable) {
                AdErrorLogger.errorThrowable(t)
                Result.failure()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val id = (Random.nextInt())
        // The when subject is a constant, so channelId is always "CHANNEL_ALARM_FIRE" and the
        // other branches are never taken.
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
        // -1 equals NotificationCompat.PRIORITY_LOW.
        builder.setPriority(-1)
        val notification = builder.build()
        return ForegroundInfo(id, notification)
    }
}
