/*
 * Worker that registers or removes sleep segment updates with the activity recognition client,
 * depending on the first activation value from the sleep log repository. Updates are delivered as
 * broadcasts to SleepReceiver through a PendingIntent built here. Any exception is logged and
 * turns into a failed result. The foreground notification is built separately, for when
 * WorkManager needs one.
 */
package com.syrorel.shakeit.v7.work

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepSegmentRequest
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.v7.receiver.SleepReceiver
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AdErrorLogger
import sleep.SleepLogRepository
import androidx.core.app.NotificationCompat

class SleepInitWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val scope: CoroutineScope,
    private val sleepRepository: SleepLogRepository
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        AdErrorLogger.debug("SleepInitWorker doWork")
        // The body runs with the context elements of the injected scope rather than only the
        // worker's default context.
        return withContext(scope.coroutineContext) {
            return@withContext kotlin.runCatching {
                ActivityRecognition.getClient(context).apply {
                    // The same request code and receiver intent are used for both register and
                    // remove, so both calls refer to the same PendingIntent identity.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        -2147483639,
                        Intent(context, SleepReceiver::class.java),
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    val request = SleepSegmentRequest(SleepSegmentRequest.SEGMENT_EVENTS_ONLY)

                    // first() suspends until the repository emits; an empty flow throws
                    // NoSuchElementException, which runCatching turns into Result.failure().
                    if (sleepRepository.getActivationFlow().first()) {
                        // The returned Task is not awaited, so success here only means the request
                        // was issued.
                        requestSleepSegmentUpdates(pendingIntent, request)
                    } else {
                        removeSleepSegmentUpdates(pendingIntent)
                    }
                }
            }.fold(
                onSuccess = { Result.success() },
                onFailure = {
                    AdErrorLogger.errorThrowable(it)
                    Result.failure()
                }
            )
        }
    }

    /**
     * WorkManager asks for this when the work has to run in the foreground. A fresh random id is
     * used on each call.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationId = Random.nextInt()
        // The subject is the constant ALARM_FIRE, so this always gives "CHANNEL_ALARM_FIRE".
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setContentTitle(context.getString(R.string.sleep_check_service_channel_name))
            setSmallIcon(R.drawable.ic_shake_it_non_transparent_16)
            setOngoing(false)
            setAutoCancel(true)
            setSilent(true)
            // -1 is the value of NotificationCompat.PRIORITY_LOW.
            setPriority(-1)
        }

        return ForegroundInfo(notificationId, builder.build())
    }
}
