/*
 * Worker that starts StepCounterService when the activity recognition permission is granted and
 * the step repository reports that step counting is active. Missing permission, or an inactive or
 * empty activation flow, ends in success without starting anything. Exceptions are logged and
 * reported as failure. getForegroundInfo supplies the notification WorkManager uses when this work
 * runs in the foreground.
 */
package com.syrorel.shakeit.v7.work

import android.Manifest
import android.app.Notification
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.v7.presentation.step.StepCounterService
import com.syrorel.shakeit.util.PermissionUtil
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import logging.AdErrorLogger
import step.StepLogRepository
import androidx.core.app.NotificationCompat

class StepCounterServiceOnWorker(
    private val context: Context,
    parameters: WorkerParameters,
    private val scope: CoroutineScope,
    private val stepRepository: StepLogRepository,
    private val permissionChecker: PermissionUtil
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        AdErrorLogger.debug("StepServiceOnWorker doWork")
        return withContext(scope.coroutineContext) {
            return@withContext kotlin.runCatching {
                if (!permissionChecker.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)) {
                    // The labeled return leaves the inline runCatching and withContext directly,
                    // so fold is skipped and the result is success even though nothing started.
                    return@withContext Result.success()
                }

                // firstOrNull() yields null for an empty flow, and comparing with true treats null
                // and false alike.
                if (stepRepository.getActivationFlow().firstOrNull() == true) {
                    StepCounterService.startService(context, false)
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

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notificationId = Random.nextInt()
        // The subject is fixed to ALARM_FIRE, so the channel id is always "CHANNEL_ALARM_FIRE",
        // whatever the other branches say.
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
            // The title comes from the sleep check channel name string, the same as in
            // SleepInitWorker.
            setContentTitle(context.getString(R.string.sleep_check_service_channel_name))
            setSmallIcon(R.drawable.ic_shake_it_non_transparent_16)
            setOngoing(false)
            setAutoCancel(true)
            setSilent(true)
            setPriority(-1)
        }

        return ForegroundInfo(notificationId, builder.build())
    }
}
