/*
 * A foreground service that turns an incoming alarm into a ringing session. onStartCommand records
 * the alarm in the companion's fields and launches the schedule update. It then posts the ongoing
 * notification, starts the tone and vibration, and opens the mission screen. onDestroy undoes the
 * sound, the vibration and the fields. The companion fields are the shared state from which other
 * code learns whether and which alarm rings. The lateinit dependencies must be set before the
 * first start command.
 */
package com.syrorel.shakeit.v7.presentation.mission

import alarm.Alarm
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import com.facebook.imagepipeline.nativecode.AppUtils
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.alarm.usecase.AlarmRuntimeUseCase
import com.syrorel.shakeit.util.PermissionUtil
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.media.SoundPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import vibration.VibrationController

/**
 * The ringing alarm. AlarmScheduler starts it through AlarmManager with the alarm in
 * EXTRA_ALARM_ENTITY: it runs in the foreground with the ongoing mission notification (id -2001,
 * the one MissionNotificationDeleteReceiver posts again), plays the alarm tone and vibration, and
 * opens the screen of the mission that turns the alarm off. The mission screen ends it with
 * [dismiss] once the mission is done.
 */
class MissionService : MissionServiceBase() {

    /** The mission that actually runs: a stored Blow falls back to OneTouch without the mic. */
    enum class RealMission { Shake, Touch, OneTouch, Blow }

    lateinit var alarmRuntimeUseCase: AlarmRuntimeUseCase

    lateinit var soundPlayer: SoundPlayer

    lateinit var vibrationController: VibrationController

    /**
     * The schedule update is launched here, and onStartCommand does not wait for it.
     */
    lateinit var coroutineScope: CoroutineScope

    /**
     * Created on first use, once the service has a context.
     */
    val permissionUtil by lazy { PermissionUtil(applicationContext) }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent, or one without a parcelable alarm, yields null.
        val alarmEntity = intent?.let {
            IntentCompat.getParcelableExtra(it, EXTRA_ALARM_ENTITY, AlarmEntity::class.java)
        }
        if (alarmEntity == null) {
            // Restarted without an alarm: nothing rings, so there is nothing to keep running.
            if (currentMission == null) stopSelf(startId)
            // A start without an alarm leaves a session that is already ringing untouched.
            return START_NOT_STICKY
        }

        // The resolver picks the mission that will run from the stored mission and a lazy provider
        // built on this service.
        val alarmInfo = CurrentAlarmInfo(
            alarmEntity = alarmEntity,
            realMission = RealMissionResolver.resolve(alarmEntity.mission, MissionLazyProvider(this, 2)),
        )
        // This is published before the notification and the screen, so code reading the companion
        // during this start already sees the new alarm; a second alarm overwrites the first.
        currentMission = alarmInfo
        running = true
        // The ringing alarm becomes the last fired one, and its next occurrence is set with the
        // platform (AlarmManager has let go of the intent that started this ring).
        coroutineScope.launch {
            alarmRuntimeUseCase.runtime.saveLastFired(alarmEntity.id)
            // The entity goes through a draft and is rebuilt as an Alarm with the entity's id,
            // field for field in the constructor's order.
            alarmRuntimeUseCase.runtime.reschedule(with(AppUtils.toAlarmDraft(alarmEntity)) {
                Alarm(alarmEntity.id, hour, min, dayOfWeek, title, mission, level, on, alarmToneOn, vibrationOn,
                    alarmToneUri, alarmToneVolumePercent, homeButtonProtectOn, morningCall)
            })
        }

        // On Q and later the media-playback type is declared, while older versions pass no type.
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            buildNotification(alarmInfo),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0,
        )

        // Tone and vibration follow the alarm's own switches; with both off, the alarm only posts
        // the notification and opens the screen.
        if (alarmEntity.alarmToneOn) {
            soundPlayer.play(alarmEntity.alarmToneUri, alarmEntity.alarmToneVolumePercent)
        }
        if (alarmEntity.vibrationOn) {
            vibrationController.start()
        }

        // A service has no task of its own, so NEW_TASK is needed to start an activity from here.
        startActivity(MissionIntentFactory.createIntent(this, alarmInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Sound and vibration stop first, so nothing keeps going once the flags say no alarm
        // rings.
        soundPlayer.stop()
        vibrationController.stop()
        running = false
        currentMission = null
        super.onDestroy()
    }

    private fun buildNotification(alarmInfo: CurrentAlarmInfo): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created once, and an existing channel is left as it is; before Android O
        // there are no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.mission_dozed_off), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The request code is the alarm id, as in MissionNotificationDeleteReceiver, so reposts
        // reuse this PendingIntent.
        val missionScreen = PendingIntent.getActivity(
            this,
            alarmInfo.alarmEntity.id,
            MissionIntentFactory.createIntent(this, alarmInfo),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // Swiping the notification away while the alarm rings makes the receiver post it again.
        val onDelete = PendingIntent.getBroadcast(
            applicationContext,
            NOTIFICATION_ID,
            Intent(applicationContext, MissionNotificationDeleteReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Ongoing and no auto cancel keep the notification until the service stops, and the
        // full-screen intent lets the mission screen open over a locked screen.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shakeit_stat_notification)
            .setContentTitle(getString(R.string.mission_dozed_off))
            .setOngoing(true)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(missionScreen)
            .setFullScreenIntent(missionScreen, true)
            .setDeleteIntent(onDelete)
            .build()
    }

    companion object {
        const val EXTRA_ALARM_ENTITY = "EXTRA_ALARM_ENTITY"
        const val NOTIFICATION_ID = -2001
        private const val CHANNEL_ID = "CHANNEL_ALARM_FIRE"

        /** Whether an alarm is ringing now. */
        @Volatile
        @JvmStatic
        var running = false
            /**
             * Only this class writes the flag, and others read it through running or isRunning.
             */
            private set

        @JvmStatic
        val isRunning: Boolean
            get() = running

        /** The ringing alarm and the mission chosen for it, while [running]. */
        @Volatile
        @JvmStatic
        internal var currentMission: CurrentAlarmInfo? = null
            /**
             * Written only in onStartCommand and onDestroy.
             */
            private set

        /** Turns the ringing alarm off: the tone and vibration stop and the service ends. */
        @JvmStatic
        fun dismiss(context: Context) {
            // stopService leads to onDestroy, which stops the sound and vibration and clears both
            // fields.
            context.stopService(Intent(context, MissionService::class.java))
        }
    }
}
