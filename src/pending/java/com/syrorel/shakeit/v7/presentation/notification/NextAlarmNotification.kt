/*
 * Builds an alarm notification that describes an alarm's next ring time and hands it to poster.
 * show launches a coroutine in the injected scope, which calls the suspend builder and passes the
 * result to poster under the fixed id -1000, discarding any failure. The builder picks a large
 * icon per mission and uses the alarm title or the app name. It formats the next weekday plus the
 * hour and minute according to the device's 12/24-hour setting, and opens MainActivity when
 * tapped.
 */
package com.syrorel.shakeit.v7.presentation.notification

import alarmtime.AlarmTimeUtil
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.Mission
import com.syrorel.shakeit.v7.presentation.main.MainActivity
import com.syrorel.shakeit.v7.util.ImageUtil
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.Notifier
import x0.o_2

class NextAlarmNotification(
    private val context: Context,
    private val poster: Notifier,
    private val imageUtil: ImageUtil,
    private val scope: CoroutineScope
) {

    private suspend fun newNotification(item: AlarmEntity): Notification {
        val data = item
        val time: AlarmEntity
        val mission: Mission
        val title: String?

        // set default value unconditionally!
        time = item
        mission = data.mission
        title = data.title

        val l = o_2(context, "CHANNEL_ALARM")
        l.v.icon = R.drawable.ic_alarm // 알람시계모양 아이콘 사용

        // The when has no else branch, so it must cover every Mission value. Adding a mission
        // fails compilation until an icon is mapped here.
        val largeIconBitmap = imageUtil.getBitmap2(
            when (mission) {
                Mission.Shake -> R.drawable.noti_shake_64
                Mission.Blow -> R.drawable.noti_blow_64
                Mission.Touch -> R.drawable.noti_touch_64
                Mission.OneTouch -> R.drawable.noti_onetouch_64
                Mission.Random -> R.drawable.noti_random_64
            }
        )
        l.f(largeIconBitmap)
        // A null, empty or whitespace-only title falls back to the app name.
        l.d(if (title.isNullOrBlank()) context.resources.getString(R.string.app_name) else title)

        // show time
        val calendar = AlarmTimeUtil.Companion.getNextAlarmTime(Calendar.getInstance(), time.repeatDays, time.hour, time.minute)
        // 요일 짧게

        // compile time format string
        val timeStringBuilder = StringBuilder()
        // Calendar numbers the days from Sunday=1 to Saturday=7, while DayOfWeek starts at Monday,
        // so each constant is mapped by name. The short name follows the default locale, e.g. Mon
        // in English. The else branch is never taken, because DAY_OF_WEEK yields only these seven
        // values.
        timeStringBuilder.append(
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.MONDAY -> DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.TUESDAY -> DayOfWeek.TUESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.THURSDAY -> DayOfWeek.THURSDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.FRIDAY -> DayOfWeek.FRIDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                Calendar.SATURDAY -> DayOfWeek.SATURDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                else -> null
            }
        )

        // The weekday comes from the computed next alarm date, but the hour and minute come
        // straight from the entity. Locale.US keeps the digits ASCII. In 24-hour mode, a Monday
        // 7:05 alarm reads Mon 07:05.
        val timeString: String = if (DateFormat.is24HourFormat(context)) {
            // 24시반제
            String.format(Locale.US, "%s %02d:%02d", timeStringBuilder, time.hour, time.minute)
        } else {
            // 12시반제
            val am = "AM"
            val pm = "PM"
            // Hours above 12 have 12 subtracted: 13 gives 01 PM, 12 stays 12 PM and 9 gives 09 AM.
            // The AM and PM labels are fixed English text.
            if (12 <= time.hour) {
                String.format(Locale.US, "%s %02d:%02d %s", timeStringBuilder, if (12 < time.hour) (time.hour - 12) else time.hour, time.minute, pm)
            } else {
                String.format(Locale.US, "%s %02d:%02d %s", timeStringBuilder, time.hour, time.minute, am)
            }
        }
        l.c(timeString)
        // open main activity
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A request code distinct from NewsNotification's keeps the two tap PendingIntents
        // separate.
        l.g = PendingIntent.getActivity(
            context, -2147483643, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        l.e(Notification.FLAG_AUTO_CANCEL, false) // 알림 클릭 시 자동 삭제하지 않음
        l.e(Notification.FLAG_ONGOING_EVENT, true) // 알림센터에서의 스와이프를 통한 알림 제거 방지.

        l.k = false
        l.j = Notification.PRIORITY_HIGH

        l.o = Notification.CATEGORY_ALARM

        l.r = Notification.VISIBILITY_PUBLIC

        // build nice notification!
        return l.a()
    }

    /**
     * runCatching swallows failures from icon loading, time calculation or posting, so none
     * reaches the scope, and its result is discarded.
     */
    fun show(alarmEntity: AlarmEntity) {
        scope.launch {
            // 알림 실패는 무시
            runCatching {
                poster.show(-1000, newNotification(alarmEntity))
            }
        }
    }

}
