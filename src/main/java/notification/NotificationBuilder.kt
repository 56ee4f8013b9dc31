/*
 * Builds the ongoing next-alarm notification from an alarm entity. It picks a large icon by
 * mission, finds the weekday of the next ring, formats the time for the device's clock and
 * attaches a launch intent. context and contextHelper must be assigned before build is called, or
 * the lateinit access throws. nextRing only supplies the weekday; the hour and minute shown come
 * straight from the entity.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import com.syrorel.shakeit.R
import com.syrorel.shakeit.util.ResourceBitmapLoader
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.Mission
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the ongoing "next alarm" notification that the alarm runtime posts under one fixed id.
 * The application graph fills its fields one by one after construction.
 */
class NotificationBuilder {
    /**
     * Also read for the 24-hour setting, the launch intent and the fallback app name.
     */
    lateinit var context: Context
    lateinit var coroutineScope: CoroutineScope

    /** Posts and removes the notification. */
    lateinit var alertController: Notifier
    lateinit var contextHelper: ResourceBitmapLoader

    /**
     * The alarm's title (the app name when blank), its mission's picture, and the day and time it
     * rings next, on the device's 12- or 24-hour clock; a tap opens the app.
     */
    fun build(entity: AlarmEntity): Notification {
        val largeIcon = contextHelper.loadBitmap(
            when (entity.mission) {
                Mission.Shake -> R.drawable.noti_shake_64
                Mission.Blow -> R.drawable.noti_blow_64
                Mission.Touch -> R.drawable.noti_touch_64
                Mission.OneTouch -> R.drawable.noti_onetouch_64
                Mission.Random -> R.drawable.noti_random_64
            }
        )
        val next = nextRing(entity, Calendar.getInstance())
        // Converts Calendar's Sunday-first numbering to java.time's Monday-first numbering.
        // Calendar.MONDAY (2) gives (2+5)%7+1 = 1, MONDAY; Calendar.SUNDAY (1) gives (1+5)%7+1 =
        // 7, SUNDAY.
        val day = java.time.DayOfWeek.of((next.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)
            .getDisplayName(TextStyle.SHORT, Locale.getDefault())
        val time = if (DateFormat.is24HourFormat(context)) {
            // Locale.US fixes the digit format, while the day name stays in the default locale.
            String.format(Locale.US, "%s %02d:%02d", day, entity.hour, entity.min)
        } else {
            // Midnight (0) and noon (12) both show as 12. For example, hour 13 shows as 01 PM and
            // hour 0 as 12 AM.
            val hour12 = if (entity.hour % 12 == 0) 12 else entity.hour % 12
            String.format(Locale.US, "%s %02d:%02d %s", day, hour12, entity.min, if (entity.hour < 12) "AM" else "PM")
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Posts to "CHANNEL_ALARM", the id NotificationChannelInitializer registers for
        // NotificationChannel.ALARM.
        return NotificationCompat.Builder(context, "CHANNEL_ALARM")
            .setSmallIcon(R.drawable.ic_alarm)
            .setLargeIcon(largeIcon)
            .setContentTitle(if (entity.title.isNullOrBlank()) context.getString(R.string.app_name) else entity.title)
            .setContentText(time)
            .setContentIntent(
                launch?.let {
                    // Without a launchable activity there is no launch intent, and the
                    // notification has no tap action. FLAG_UPDATE_CURRENT refreshes an existing
                    // pending intent under the same request code, and FLAG_IMMUTABLE stops its
                    // intent from being altered.
                    PendingIntent.getActivity(
                        context, -2147483643, it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                }
            )
            .setAutoCancel(false)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /** The first time after [now] at the alarm's hour and minute on one of its days (any day when none). */
    private fun nextRing(entity: AlarmEntity, now: Calendar): Calendar {
        // Maps the day ordinals to Calendar weekdays: ordinal 0 gives 2 (MONDAY), ordinal 5 gives
        // 7 (SATURDAY), and ordinal 6 gives 8, which becomes SUNDAY (1).
        val days = entity.dayOfWeek.map { it.ordinal % 7 + 2 }.map { if (it == 8) Calendar.SUNDAY else it }.toSet()
        val at = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, entity.hour)
            set(Calendar.MINUTE, entity.min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time equal to or earlier than now moves to the next day, so the result always lies
        // after now.
        if (!at.after(now)) at.add(Calendar.DATE, 1)
        // Then steps forward to the first allowed weekday; with no days set, the loop never runs.
        // Example: on Friday at 9:00, an alarm for 7:00 on Mondays only moves to Saturday 7:00,
        // then Sunday, then Monday 7:00.
        while (days.isNotEmpty() && at.get(Calendar.DAY_OF_WEEK) !in days) at.add(Calendar.DATE, 1)
        return at
    }
}
