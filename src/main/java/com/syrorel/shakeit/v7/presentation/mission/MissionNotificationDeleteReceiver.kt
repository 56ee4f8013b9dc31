/*
 * Reposts the mission alarm notification when it is dismissed, while a mission is still running.
 * Dependencies are pulled from the application component on the first onReceive. goAsync then
 * keeps the broadcast alive while a coroutine on the application scope loads the large icon and
 * builds the notification. The notification's delete intent targets this same receiver, so each
 * dismissal during a mission triggers another repost.
 */
package com.syrorel.shakeit.v7.presentation.mission

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import com.syrorel.shakeit.R
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import com.syrorel.shakeit.frontend.ApplicationComponent
import com.syrorel.shakeit.util.ResourceBitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationCompat
import notification.Notifier

class MissionNotificationDeleteReceiver : BroadcastReceiver() {
    lateinit var imageUtil: ResourceBitmapLoader

    lateinit var notificationPoster: Notifier

    lateinit var applicationScope: CoroutineScope

    /**
     * Volatile so that the unlocked first check in ensureInjected sees a write made under the lock
     * by another thread.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    /**
     * Double-checked: only a call that finds injected false takes the lock and fills the three
     * lateinit fields; later calls skip past.
     */
    fun ensureInjected(context: Context?, intent: Intent?) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationComponent).let { component ->
                        imageUtil = component.appUtils.get() as ResourceBitmapLoader
                        notificationPoster = component.appPreferences.get() as Notifier
                        applicationScope = component.coroutineScope.get() as CoroutineScope
                    }
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInjected(context, intent)

        // Nothing is shown when context is null, MissionService is not running, or it has no
        // current mission.
        if (context == null || !MissionService.running) return
        val currentAlarmInfo = MissionService.currentMission ?: return

        // The pending result keeps the broadcast open after onReceive returns. The finally block
        // finishes it in every case, including when showNotification throws, since those errors
        // are caught and dropped.
        val pendingResult = goAsync()
        // The application context is kept because the coroutine outlives this call.
        val appContext = context.applicationContext
        applicationScope.launch {
            try {
                showNotification(
                    context = appContext,
                    currentAlarmInfo = currentAlarmInfo
                )
            } catch (e: Throwable) {
            } finally {
                pendingResult.finish()
            }
        }
    }

    private suspend fun showNotification(context: Context, currentAlarmInfo: CurrentAlarmInfo) {

        val largeIcon = withContext(Dispatchers.IO) {
            // The when covers all four RealMission values, and the bitmap is loaded on the IO
            // dispatcher.
            val iconResId = when (currentAlarmInfo.realMission) {
                MissionService.RealMission.OneTouch -> R.drawable.ic_touch_screen
                MissionService.RealMission.Shake -> R.drawable.ic_make_noise
                MissionService.RealMission.Blow -> R.drawable.ic_make_breeze
                MissionService.RealMission.Touch -> R.drawable.ic_two_three_touches
            }
            imageUtil.loadBitmap(iconResId)
        }

        // Using the alarm id as the request code gives one PendingIntent per alarm.
        // FLAG_UPDATE_CURRENT refreshes its extras with the current mission.
        val missionActivityPendingIntent = PendingIntent.getActivity(
            context,
            currentAlarmInfo.alarmEntity.id,
            MissionIntentFactory.createIntent(context, currentAlarmInfo),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The subject is the constant ALARM_FIRE, so channelId is always CHANNEL_ALARM_FIRE.
        val channelId = when (NotificationChannel.ALARM_FIRE) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }

        val notification = NotificationCompat.Builder(
            context,
            channelId
        ).apply {
            setSmallIcon(R.drawable.ic_shakeit_stat_notification)
            setLargeIcon(largeIcon)
            // Ongoing with no auto-cancel keeps a tap from clearing the notification. Priority 2
            // and visibility 1 are NotificationCompat's PRIORITY_MAX and VISIBILITY_PUBLIC.
            setOngoing(true)
            setAutoCancel(false)
            setPriority(2)
            setCategory(Notification.CATEGORY_ALARM)
            setVisibility(1)
            setContentIntent(missionActivityPendingIntent)
            setContentTitle(context.getString(R.string.mission_dozed_off))
            // Request code -2001 matches the notification id passed to show below.
            setDeleteIntent(PendingIntent.getBroadcast(
                context.applicationContext,
                -2001,
                Intent(context.applicationContext, MissionNotificationDeleteReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        }.build()

        notificationPoster.show(
            id = -2001,
            notification = notification
        )
    }
}
