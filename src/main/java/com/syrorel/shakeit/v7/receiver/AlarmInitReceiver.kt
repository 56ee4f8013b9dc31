/*
 * Schedules alarm set-up work on each broadcast and, after boot or an app update, background step
 * and sleep work. onReceive fills its injected fields from the application component when they are
 * unset. It then replaces any pending ALARM_INIT work with a new one-time AlarmInitWorker request
 * and calls AlarmInitTasks.onAlarmInit. Only for boot or package-replaced actions, and only with
 * activity-recognition permission, initWorkers adds the hourly step-counter worker, a sleep worker
 * and an asynchronous step-counter start. That start keeps the broadcast alive through goAsync
 * until it ends.
 */
package com.syrorel.shakeit.v7.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.syrorel.shakeit.util.PermissionUtil
import com.syrorel.shakeit.v7.work.AlarmInitWorker
import com.syrorel.shakeit.v7.work.SleepInitWorker
import com.syrorel.shakeit.v7.work.StepCounterServiceOnWorker
import com.syrorel.shakeit.frontend.ApplicationComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import org.slf4j.helpers.AlarmInitTasks
import app.shakeit.util.DreamInputIntentFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class AlarmInitReceiver : BroadcastReceiver() {

    @Inject
    lateinit var permissionUtil: PermissionUtil

    @Inject
    lateinit var applicationScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent?) {
        AdErrorLogger.debug("AlarmInitReceiver action : ${intent?.action}")
        // What Hilt's generated base does for an @AndroidEntryPoint receiver: the application
        // graph fills the injected fields, once.
        if (!::applicationScope.isInitialized) {
            // The casts require the generated component to be ApplicationComponent and its
            // providers to return the field types.
            val component = BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationComponent
            permissionUtil = component.serviceStarter.get() as PermissionUtil
            applicationScope = component.coroutineScope.get() as CoroutineScope
        }

        val applicationContext = context.applicationContext

        // True only for ACTION_BOOT_COMPLETED or ACTION_MY_PACKAGE_REPLACED; a null intent or any
        // other action gives false.
        val activity = intent?.action == Intent.ACTION_BOOT_COMPLETED ||
            intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED

        // The permission is only checked for boot and package replacement.
        val hasStepCounterPermission =
            activity && permissionUtil.hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)

        // From API 31 (S) the request asks to run expedited and falls back to normal work when the
        // quota is used up; below S it is a plain request. Both use linear backoff with a 0 ms
        // delay, which WorkManager raises to its minimum backoff.
        val workRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            OneTimeWorkRequest.Builder(AlarmInitWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 0L, TimeUnit.MILLISECONDS)
        } else {
            OneTimeWorkRequest.Builder(AlarmInitWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 0L, TimeUnit.MILLISECONDS)
        }.build()

        // REPLACE cancels unfinished ALARM_INIT work before enqueueing this one, so repeated
        // broadcasts leave at most one pending alarm init.
        WorkManager.getInstance(applicationContext)
            .beginUniqueWork("ALARM_INIT", ExistingWorkPolicy.REPLACE, workRequest)
            .enqueue()

        // Runs right after enqueueing, without waiting for the worker to start or finish.
        AlarmInitTasks.onAlarmInit(applicationContext)

        // Launch workers if needed.
        if (activity) {
            initWorkers(applicationContext, hasStepCounterPermission)
        }
    }

    private fun initWorkers(context: Context, hasStepCounterPermission: Boolean) {
        // Without the permission, none of the three tasks below is started.
        if (!hasStepCounterPermission) {
            return
        }

        val stepCounterServiceOnWorkRequest =
            PeriodicWorkRequest.Builder(
                StepCounterServiceOnWorker::class.java,
                1,
                TimeUnit.HOURS,
            ).build()
        // KEEP leaves an existing STEP_COUNTER_SERVICE_ON schedule as it is, so a repeated boot
        // does not restart its one-hour period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "STEP_COUNTER_SERVICE_ON",
            ExistingPeriodicWorkPolicy.KEEP,
            stepCounterServiceOnWorkRequest,
        )

        // This is a plain enqueue with no unique name, so each qualifying broadcast adds another
        // SleepInitWorker run.
        val sleepWorkRequest = OneTimeWorkRequest.Builder(SleepInitWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 0L, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueue(sleepWorkRequest)

        // goAsync keeps the broadcast alive after onReceive returns. finish in the finally block
        // releases it whether the start succeeds or throws. Every Throwable, cancellation
        // included, is only logged.
        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                DreamInputIntentFactory.startStepCounterOnBoot(context, true)
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
