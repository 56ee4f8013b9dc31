/*
 * Turns each upstream activity event into a fresh check of whether alarm-fire notifications can
 * currently be shown, and forwards that Boolean downstream. The incoming reference is never read.
 * Every emit re-queries system state through the context and notification manager on owner.logger,
 * so each event yields a current answer rather than a cached one.
 */
package com.syrorel.shakeit.data.permission.repository

import android.app.Activity
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.syrorel.shakeit.domain.notification.model.NotificationChannel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmFireChannelCollector(
    private val downstream: FlowCollector<Boolean>,
    private val owner: PermissionRepositoryImpl,
) : FlowCollector<WeakReference<Activity?>> {
    override suspend fun emit(value: WeakReference<Activity?>) {
        // The channel is fixed, so the when below resolves to "CHANNEL_ALARM_FIRE".
        val channel = NotificationChannel.ALARM_FIRE
        val context = owner.logger.context
        // Map the domain channel to its system notification channel id
        val channelId = when (channel) {
            NotificationChannel.ALARM -> "CHANNEL_ALARM"
            NotificationChannel.NEWS -> "CHANNEL_NEWS"
            NotificationChannel.ALARM_FIRE -> "CHANNEL_ALARM_FIRE"
            NotificationChannel.MISSED_ALARM -> "CHANNEL_MISSED_ALARM"
            NotificationChannel.GENERAL -> "CHANNEL_GENERAL"
            NotificationChannel.STEP -> "CHANNEL_STEP"
            NotificationChannel.DRINK -> "CHANNEL_DRINK"
        }
        // Per-channel settings exist only from API 26 (O). There, the result is true only if the
        // channel exists, notifications are enabled app-wide, and the channel's importance is not
        // NONE. A channel the user muted therefore yields false.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelId.isBlank()) {
                false
            } else {
                val notificationChannel = owner.logger.notificationManager
                    .getNotificationChannel(channelId)
                notificationChannel != null &&
                    NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                    notificationChannel.importance !=
                    android.app.NotificationManager
                        .IMPORTANCE_NONE
            }
        } else {
            // Before O there are no notification channels, so the app-wide notification switch
            // alone decides.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        downstream.emit(isGranted)
    }
}
