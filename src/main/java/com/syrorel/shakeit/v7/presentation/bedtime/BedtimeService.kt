/*
 * Keeps a bedtime screen alive as a foreground service until a bedtime event, a bedtime-mode
 * success or a timeout ends it. onCreate first fills the lateinit dependencies from a component
 * built lazily by produce(), then posts an ongoing alarm notification, takes a power hold and
 * starts listening for the events that stop the service. Every start command replaces a ten-minute
 * timer. A start is accepted only when its intent carries morning-call info whose alarm has
 * morning call on and whose alarm and bedtime are both on; otherwise the service stops itself. The
 * first accepted info is kept, and the service also stops when the morning-call stream reports a
 * different one.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import alarm.AlarmScheduler as AlarmHandler
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.core.content.IntentCompat
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.consent.createCoroutineScope
import com.syrorel.shakeit.domain.alarm.usecase.AlarmUpdateUseCase
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.frontend.MissionServiceInjector
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.repository.BedtimeRepository
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import dagger.hilt.android.internal.managers.ServiceComponentManager as ComponentManager
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AdErrorLogger
import permission.NotificationPermissionPolicy
import core.producer.ValueProducer

/**
 * Implements ValueProducer so that produce() can hand injectDependencies the generated component
 * it casts to MissionServiceInjector.
 */
class BedtimeService : LifecycleService(), ValueProducer {
    /**
     * These are set only in injectDependencies, so reading any of them before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationPermissionPolicy: NotificationPermissionPolicy
    private lateinit var bedtimeRepository: BedtimeRepository
    private lateinit var getMorningCallStreamUseCase: AlarmUpdateUseCase
    private lateinit var alarmHandler: AlarmHandler
    private lateinit var powerManager: PowerMonitor

    private val scope: CoroutineScope = createCoroutineScope(lifecycleScope)
    private val eventBus = BedtimeEvents.instance
    /**
     * Stays null until a valid start arrives, and then holds the first accepted morning-call info
     * for the rest of the service's life.
     */
    private val morningCallInfoFlow = MutableStateFlow<MorningCallInfo?>(null)
    /**
     * Holds the one pending ten-minute timer, which each start command cancels and replaces.
     */
    private var timerJob: Job? = null

    // injection
    @Volatile
    private var componentManager: ComponentManager? = null
    private val lock = Any()
    /**
     * Once this is true, later calls skip the fetches, but they still reach super.onCreate below.
     */
    private var injected = false

    private fun injectDependencies() {
        if (!injected) {
            // The flag is set before the fetches, so if one of them throws, a later call does not
            // try again.
            injected = true
            (produce() as MissionServiceInjector)
                .appComponent
                .run {
                    this@BedtimeService.notificationPermissionPolicy = NotificationPermissionPolicy(applicationContext)
                    this@BedtimeService.bedtimeRepository = userDataRepository.get() as BedtimeRepository
                    // The cast throws ClassCastException if the component supplies any other alarm
                    // repository implementation.
                    getMorningCallStreamUseCase = AlarmUpdateUseCase(alarmRepository.get() as com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl)
                    this@BedtimeService.alarmHandler = reminderScheduler.get() as AlarmHandler
                    powerManager = powerHelper.get() as PowerMonitor
                }
        }

        // super.onCreate runs here, after the fields are filled, so onCreate itself must not call
        // it a second time.
        super.onCreate()
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock makes sure only one ComponentManager is ever created.
     */
    override fun produce(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Injection has to come first, because the notification and the listeners below read the
     * injected fields.
     */
    override fun onCreate() {
        injectDependencies()

        // foreground
        val pendingIntent = PendingIntent.getActivity(
            this,
            BEDTIME_REQUEST_CODE,
            Intent(this, BedtimeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The subject is a constant, so this always resolves to "CHANNEL_ALARM_FIRE".
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        val builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_sleeping_24dp)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentTitle(
                    getString(R.string.bedtime_notification_title)
                )
                .setContentText(
                    getString(R.string.bedtime_notification_content)
                )
                .setContentIntent(pendingIntent)
        val canUseFullScreenIntent = notificationPermissionPolicy.canUseFullScreenIntent()
        // Below Android 14 the full-screen intent is always attached. From 14 on it is attached
        // only when the policy reports that full-screen intents are allowed; otherwise the
        // notification shows without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || canUseFullScreenIntent) {
            builder.setFullScreenIntent(pendingIntent, true)
        }
        with(builder) {
            setCategory(NotificationCompat.CATEGORY_ALARM)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setGroup("Bedtime")
        }
        ServiceCompat.startForeground(
            this,
            NOTI_ID,
            builder.build(),
            when {
                // The foreground service type argument applies from Q onward, so older versions
                // get 0.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                else -> 0
            }
        )

        // If the power hold cannot be taken, the error is only logged and the service keeps
        // running without it.
        try {
            powerManager.acquire()
        } catch (e: Throwable) {
            AdErrorLogger.errorThrowable(e)
        }

        // Any emission at all stops the service, whatever its value.
        eventBus.bedtimeEventsFlow
            .onEach { stopSelf() }
            .catch { AdErrorLogger.errorThrowable(it) }
            .launchIn(scope)
        bedtimeRepository
            .getBedtimeModeSuccessEvents()
            .onEach { stopSelf() }
            .launchIn(scope)
    }

    override fun onDestroy() {
        try {
            // Release is guarded the same way as acquire, so a failure here still lets
            // super.onDestroy run.
            powerManager.release()
        } catch (e: Throwable) {
            AdErrorLogger.errorThrowable(e)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The super call lets LifecycleService dispatch its start event.
        super.onStartCommand(intent, flags, startId)
        scope.launch {
            try {
                // Waiting for the old timer to finish means at most one timer is pending. If the
                // wait throws, no new timer is started.
                timerJob?.cancelAndJoin()
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
                return@launch
            }

            try {
                timerJob = scope.launch {
                    // Only a delay that runs out emits the result event and stops the service; a
                    // cancelled timer (a new start or the service's end) does neither.
                    try {
                        delay(10.minutes)
                        eventBus.emitToResultEvents(Unit)
                        stopSelf()
                    } catch (e: Throwable) {
                        AdErrorLogger.errorThrowable(e)
                    }
                }
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
            }
        }

        // This is null for a null intent or when the extra is missing, and either case leads to
        // stopSelf.
        val morningCallInfo = intent?.let {
            IntentCompat.getParcelableExtra(it, "EXTRA_MORNING_CALL_INFO", MorningCallInfo::class.java)
        }
        if (morningCallInfo != null
            && morningCallInfo.alarmEntity.morningCall
            && morningCallInfo.alarmEntity.on
            && morningCallInfo.bedtimeInfo.on
        ) {
            // compareAndSet stores the info only while the flow is still null, so a later valid
            // start leaves the first one in place.
            morningCallInfoFlow.compareAndSet(null, morningCallInfo)
            // Each accepted start adds another collector. With stored info A, a stream value of A
            // or null is ignored, while a value B stops the service.
            morningCallInfoFlow
                .filterNotNull()
                .flatMapLatest { current ->
                    getMorningCallStreamUseCase.getMorningCallStream()
                        .onEach {
                            if (it != null && current != it && it != current) {
                                stopSelf()
                            }
                        }
                }
                .launchIn(scope)

            try {
                // If the activity cannot be opened, the error is only logged and the service keeps
                // running.
                startActivity(
                    Intent(this, BedtimeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                )
            } catch (e: Throwable) {
                AdErrorLogger.errorThrowable(e)
            }
        } else {
            // The timer launched above is already running, but stopping the service ends it along
            // with everything else.
            stopSelf()
        }

        // The system will not recreate the service after killing it unless new start intents are
        // still waiting.
        return START_NOT_STICKY
    }

    companion object {
        private const val NOTI_ID = -1004
        private const val BEDTIME_REQUEST_CODE = -2147483647
    }
}
