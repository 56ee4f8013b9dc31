/*
 * Schedules the app's timed work through AlarmManager. It builds the PendingIntents that start the
 * mission and bedtime services, picks the next drink-reminder time inside a daily window, and sets
 * or cancels one pre-alarm broadcast a fixed lead before an alarm rings. Beyond the context, the
 * permission repository and AlarmManager, the class holds no state. scheduleDrinkReminder and
 * setPreAlarm each reuse one fixed request code and intent, so a later call replaces the alarm an
 * earlier one set instead of adding a second.
 */
package alarm

import app.dispatch.DispatchHelper
import reminder.ReminderSchedule
import app.util.StepIntentFactory
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.presentation.bedtime.BedtimeService
import com.syrorel.shakeit.v7.presentation.drink.DrinkReminderReceiver
import com.syrorel.shakeit.v7.presentation.mission.MissionService
import com.syrorel.shakeit.v7.receiver.PreAlarmReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

class AlarmScheduler(
    val context: Context,
    val permissionRepository: PermissionRepositoryImpl
) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The PendingIntent is keyed by entity.id, so each alarm gets its own service intent carrying
     * the entity and its id. Below API 26, rebuilding it for the same id updates the existing
     * one's extras. The !! throws if no PendingIntent comes back.
     */
    fun createMissionIntent(entity: AlarmEntity): PendingIntent {
        return if (Build.VERSION.SDK_INT >= 26) {
            DispatchHelper.servicePendingIntent(
                context,
                entity.id,
                Intent(context, MissionService::class.java).putExtra("EXTRA_ALARM_ENTITY", entity)
                    .putExtra("EXTRA_ALARM_ENTITY_ID", entity.id)
            )!!
        } else {
            PendingIntent.getService(
                context,
                entity.id,
                Intent(context, MissionService::class.java).putExtra("EXTRA_ALARM_ENTITY", entity)
                    .putExtra("EXTRA_ALARM_ENTITY_ID", entity.id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        }
    }

    /**
     * StepIntentFactory turns a MorningCallInfo built from the entity and bedtime settings into
     * the service intent. Below API 26 every entity shares one fixed request code, unlike the
     * mission intent.
     */
    fun createBedtimeIntent(entity: AlarmEntity, bedtimeInfo: BedtimeInfo): PendingIntent {
        val morningCallInfo = MorningCallInfo(entity, bedtimeInfo)
        return if (Build.VERSION.SDK_INT >= 26) {
            DispatchHelper.bedtimePendingIntent(context, StepIntentFactory.create(context, morningCallInfo))!!
        } else {
            PendingIntent.getService(
                context,
                0x80000008.toInt(),
                StepIntentFactory.create(context, morningCallInfo),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        }
    }

    /**
     * Schedules the next drink reminder inside the daily start-end window,
     * stepping from the start time by the schedule's interval.
     */
    fun scheduleDrinkReminder(schedule: ReminderSchedule) {
        val intent = Intent(context, DrinkReminderReceiver::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
        // call, so setting it below replaces the reminder scheduled before.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0x8000000A.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val now = Calendar.getInstance()
        val intervalMinutes = schedule.intervalMinutes

        val startTime = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.HOUR_OF_DAY, schedule.startHourOfDay)
            set(Calendar.MINUTE, schedule.startMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endTime = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis
            set(Calendar.HOUR_OF_DAY, schedule.endHourOfDay)
            set(Calendar.MINUTE, schedule.endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // A window whose end is not after its start crosses midnight, so the end moves a day
        // ahead: 22:00 to 06:00 ends tomorrow at 06:00.
        if (startTime >= endTime) {
            endTime.add(Calendar.DATE, 1)
        }

        val nextReminder: Calendar = when {
            // Inside the window, slots are walked from the start in interval steps, and the first
            // one strictly after now wins. With 08:00 to 22:00, 90 minutes and now 10:00, the walk
            // skips 08:00 and 09:30 and picks 11:00. The walk advances only for a positive
            // interval.
            now >= startTime && now < endTime -> {
                val slot = Calendar.getInstance().apply {
                    timeInMillis = startTime.timeInMillis
                }
                var next: Calendar? = null
                while (slot < endTime) {
                    if (slot > now) {
                        next = Calendar.getInstance().apply {
                            timeInMillis = slot.timeInMillis
                        }
                        break
                    }
                    slot.add(Calendar.MINUTE, intervalMinutes)
                }
                // With no slot left before the end, the reminder falls to tomorrow's start. At
                // 21:50 in the example above, the next slot, 23:00, lies past 22:00. apply changes
                // startTime itself.
                next ?: startTime.apply { add(Calendar.DATE, 1) }
            }

            // Before today's start, now plus one day is tested against the window to catch an
            // overnight window that began yesterday. For 22:00 to 06:00 hourly at 02:00, the walk
            // stops at tomorrow 03:00, and one day is taken back to give today 03:00. Otherwise
            // today's start is used.
            now < startTime -> {
                val tomorrow = Calendar.getInstance().apply {
                    timeInMillis = now.timeInMillis
                    add(Calendar.DATE, 1)
                }
                if (tomorrow >= startTime && tomorrow < endTime) {
                    val slot = Calendar.getInstance().apply {
                        timeInMillis = startTime.timeInMillis
                    }
                    var next: Calendar? = null
                    while (slot < endTime) {
                        if (slot > tomorrow) {
                            next = Calendar.getInstance().apply {
                                timeInMillis = slot.timeInMillis
                                add(Calendar.DATE, -1)
                            }
                            break
                        }
                        slot.add(Calendar.MINUTE, intervalMinutes)
                    }
                    next ?: startTime
                } else {
                    startTime
                }
            }

            else -> {
                // Past the end of a same-day window, the reminder moves to tomorrow's start.
                startTime.apply { add(Calendar.DATE, 1) }
            }
        }

        // setExact runs only when exact alarms are allowed; setAndAllowWhileIdle may fire later
        // but still during idle.
        if (permissionRepository.canScheduleExactAlarms()) {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextReminder.timeInMillis,
                pendingIntent
            )
        } else {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextReminder.timeInMillis,
                pendingIntent
            )
        }
    }

    // The pre-alarm broadcast lets PreAlarmReceiver load the mission screen's ad before the alarm
    // rings; request code, receiver and flags are the ones the v7 repository cancelled it with.
    private fun preAlarmIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        -2147483641,
        Intent(context, PreAlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Sets the one pre-alarm PRE_ALARM_LEAD_MILLIS before [entity] next rings (at once when that is
     * already past), replacing the previous one. The tree names no lead time; this is a choice.
     */
    fun setPreAlarm(entity: AlarmEntity) {
        val now = Calendar.getInstance()
        val ring = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, entity.hour)
            set(Calendar.MINUTE, entity.min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Repeat days as Calendar days (Monday 2 ... Sunday 1); none means any day.
        val days = entity.dayOfWeek.map { if (it.ordinal == 6) Calendar.SUNDAY else it.ordinal + 2 }.toSet()
        // A ring time not after now belongs to tomorrow, and the loop then moves on to the first
        // listed repeat day. With Monday only and now Saturday 08:00, a 07:00 alarm goes from
        // Saturday to Sunday to Monday 07:00.
        if (!ring.after(now)) ring.add(Calendar.DATE, 1)
        while (days.isNotEmpty() && ring.get(Calendar.DAY_OF_WEEK) !in days) ring.add(Calendar.DATE, 1)
        // The trigger is never in the past: a 07:02 ring seen at 07:00 gives 06:57, so it fires at
        // once.
        val triggerAt = maxOf(now.timeInMillis, ring.timeInMillis - PRE_ALARM_LEAD_MILLIS)
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, preAlarmIntent())
    }

    fun cancelPreAlarm() {
        val intent = preAlarmIntent()
        alarmManager.cancel(intent)
        // Cancelling the PendingIntent itself, after AlarmManager drops it, removes it from the
        // system too.
        intent.cancel()
    }

    companion object {
        /**
         * Five minutes in milliseconds.
         */
        const val PRE_ALARM_LEAD_MILLIS = 5 * 60 * 1000L
    }
}
