package com.syrorel.shakeit.v7.presentation.step

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.system.receiver.getDateChangedFlow
import com.syrorel.shakeit.v7.system.sensor.getStepCounterSensorFlow
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import logging.AdErrorLogger
import notification.Notifier
import step.StepLogRepository
import time.toLocalDateTime

/**
 * Counts steps in the background while step counting is on: a foreground service that saves each
 * step-counter sensor reading into the step repository and keeps today's count in its ongoing
 * notification (posted again by [StepCounterNotifier] on every change). It stops itself once step
 * counting is switched off. Started by the app, the after-alarm screen, the main screen and
 * StepCounterServiceOnWorker through [startService].
 */
class StepCounterService : LifecycleService(), GeneratedComponentManager<Any> {

    lateinit var stepRepository: StepLogRepository

    lateinit var notificationPoster: Notifier

    /** Set once the component has injected the fields above (before onCreate runs them). */
    var injected = false

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as StepServiceInjector).injectStepCounterService(this)
        }
        super.onCreate()

        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            buildNotification(0),
            if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH else 0,
        )

        // Each reading of the sensor (steps since boot, with the time it was taken) is saved as it
        // comes; the repository turns them into daily counts.
        // The sensor flow carries the listener's (time, steps) pairs under a Flow<Unit> type.
        @Suppress("UNCHECKED_CAST")
        (getStepCounterSensorFlow(this) as Flow<Pair<LocalDateTime, Int>>)
            .onEach { (time, count) -> stepRepository.saveCurrentStepCount(count, time) }
            .catch { AdErrorLogger.errorThrowable(it) }
            .launchIn(lifecycleScope)

        // Today's count in the notification; the day is read again at every activation change and
        // every date change.
        lifecycleScope.launch {
            stepRepository.getActivationFlow()
                .filter { it }
                .flatMapLatest { getDateChangedFlow().onStart { emit(Unit) } }
                .flatMapLatest { stepRepository.getDailyCountFlow(today()) }
                .catch { AdErrorLogger.errorThrowable(it) }
                .collect(StepCounterNotifier(this@StepCounterService))
        }

        // Switching step counting off ends the service.
        stepRepository.getActivationFlow()
            .filter { !it }
            .onEach { stopSelf() }
            .catch { AdErrorLogger.errorThrowable(it) }
            .launchIn(lifecycleScope)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Restarted by the system after its process was killed, it goes on counting.
        return START_STICKY
    }

    /** The ongoing notification showing [count] steps. */
    fun buildNotification(count: Int): Notification =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shakeit_stat_notification)
            .setContentTitle(getString(R.string.step_label_today))
            .setContentText(getString(R.string.step_label_n_steps, count.toString()))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

    private fun today(): LocalDate = toLocalDateTime(System.currentTimeMillis()).date

    companion object {
        private const val NOTIFICATION_ID = -1005
        private const val CHANNEL_ID = "CHANNEL_STEP"

        /**
         * Starts the service in the foreground; with [restart] a running one is stopped first, so
         * it registers for the sensor again.
         */
        @JvmStatic
        fun startService(context: Context, restart: Boolean) {
            val intent = Intent(context, StepCounterService::class.java)
            if (restart) {
                context.stopService(intent)
            }
            ContextCompat.startForegroundService(context, intent)
        }

        @JvmStatic
        fun start(context: Context, restart: Boolean) = startService(context, restart)
    }
}
