/*
 * Tells the user that an alarm was missed: show launches a coroutine on the injected scope that
 * builds the notification with the suspend newNotification and posts it under the fixed id -1002,
 * so every missed alarm reuses that id. The text is the alarm's title, or its time when the title
 * is null or blank.
 */
package com.syrorel.shakeit.v7.presentation.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import notification.Notifier
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.presentation.main.MainActivity
import com.syrorel.shakeit.v7.util.ImageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class MissedAlarmNotification(
    private val context: Context,
    private val notifier: Notifier,
    private val imageUtil: ImageUtil,
    private val scope: CoroutineScope
) {
    fun show(entity: AlarmEntity) {
        scope.launch {
            notifier.show(
                id = NOTIFICATION_ID,
                notification = newNotification(entity),
            )
        }
    }

    private suspend fun newNotification(entity: AlarmEntity): Notification {
        val builder = NotificationCompat.Builder(context, "CHANNEL_MISSED_ALARM").apply {
            setContentTitle(context.getString(R.string.notification_label_missed_alarm))

            val alarmLabel = entity.title
            // A blank title falls back to the time, formatted in 24-hour style when the device
            // uses it; for example, hour 7 and min 5 give 07:05.
            val content = if (alarmLabel.isNullOrBlank()) {
                if (DateFormat.is24HourFormat(context)) {
                    String.format(Locale.US, "%02d:%02d", entity.hour, entity.min)
                } else {
                    val hour = entity.hour
                    if (hour < 12) {
                        String.format(Locale.US, "%02d:%02d %s", hour, entity.min, "AM")
                    } else {
                        // Only hour 12 reaches this branch unchanged, giving 12:mm PM; hour 15
                        // with min 5 becomes 03:05 PM.
                        val displayHour = if (hour <= 12) {
                            hour
                        } else {
                            hour - 12
                        }
                        String.format(Locale.US, "%02d:%02d %s", displayHour, entity.min, "PM")
                    }
                }
            } else {
                entity.title
            }
            setContentText(content)

            val itn = Intent(context, MainActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // Tapping opens MainActivity in a new task; FLAG_UPDATE_CURRENT updates an existing
            // PendingIntent with the same request code, and FLAG_IMMUTABLE stops other apps from
            // changing it.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    -2147483645,
                    itn,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            setSmallIcon(R.drawable.ic_alarm)
            val bitmap = imageUtil.getBitmap(R.drawable.ic_notification_miss)
            setLargeIcon(bitmap)
            // Public visibility shows the full content on the lock screen; local-only keeps it off
            // bridged devices, and auto-cancel plus non-ongoing let a tap or a swipe dismiss it.
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setLocalOnly(true)
            setOngoing(false)
            setAutoCancel(true)
        }

        return builder.build()
    }

    companion object {
        const val NOTIFICATION_ID = -1002
    }
}
