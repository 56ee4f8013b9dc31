/*
 * Arms and disarms one alarm on AlarmManager. schedule maps the alarm to an entity, takes its next
 * trigger from now and registers the mission intent. It uses an alarm clock, or an inexact
 * idle-allowed alarm when the exact-alarm permission is missing. A morning-call alarm with a
 * bedtime also has its bedtime intent set or cancelled. cancel rebuilds the same intents from the
 * same alarm and bedtime, so the platform matches and drops them.
 */
package U7

import B6.ScheduledAt
import alarm.Alarm
import alarm.AlarmScheduler
import android.app.AlarmManager
import calculator.AlarmTriggerCalculator
import com.syrorel.shakeit.v7.data.mapper.AlarmEntityMapper
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import java.util.Calendar
import model.ScheduleState
import resource.ResourceHolder

/**
 * Puts an alarm on the platform's AlarmManager through [scheduler]'s intents: an alarm clock when
 * exact alarms are allowed, an inexact alarm that may fire while idle otherwise; a morning-call
 * alarm also gets its bedtime intent at the bedtime's next time, while that bedtime is on.
 */
class AlarmComponents(
    val scheduler: AlarmScheduler,
    val settings: ResourceHolder,
) {
    fun schedule(alarm: Alarm, bedtime: ScheduleState?): ScheduledAt {
        val entity = AlarmEntityMapper.toEntity(alarm, settings)
        // The clock is read only once here, so the alarm that is set and the ScheduledAt that is
        // returned carry the same time.
        val triggerAt = AlarmTriggerCalculator().nextTriggerTime(alarm, System.currentTimeMillis())
        val missionIntent = scheduler.createMissionIntent(entity)
        if (scheduler.permissionRepository.canScheduleExactAlarms()) {
            scheduler.alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, missionIntent), missionIntent)
        } else {
            scheduler.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, missionIntent)
        }
        if (alarm.morningCall && bedtime != null) {
            val bedtimeIntent = scheduler.createBedtimeIntent(entity, BedtimeInfo(bedtime.hour, bedtime.min, bedtime.on))
            // A bedtime that is turned off cancels whatever bedtime alarm an earlier call left,
            // since the freshly built intent matches it.
            if (bedtime.on) {
                scheduler.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime(bedtime), bedtimeIntent)
            } else {
                scheduler.alarmManager.cancel(bedtimeIntent)
            }
        }
        return ScheduledAt(triggerAt)
    }

    fun cancel(alarm: Alarm, bedtime: ScheduleState?) {
        val entity = AlarmEntityMapper.toEntity(alarm, settings)
        val missionIntent = scheduler.createMissionIntent(entity)
        scheduler.alarmManager.cancel(missionIntent)
        // Cancelling the PendingIntent itself, and not only its alarm, means a later lookup of the
        // same intent no longer finds it.
        missionIntent.cancel()
        if (alarm.morningCall && bedtime != null) {
            val bedtimeIntent = scheduler.createBedtimeIntent(entity, BedtimeInfo(bedtime.hour, bedtime.min, bedtime.on))
            scheduler.alarmManager.cancel(bedtimeIntent)
            bedtimeIntent.cancel()
        }
    }

    // The first time after now that the clock shows the bedtime.
    private fun nextTime(bedtime: ScheduleState): Long {
        val now = Calendar.getInstance()
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, bedtime.hour)
            set(Calendar.MINUTE, bedtime.min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A bedtime at or before now moves to tomorrow. At 23:10, a 22:30 bedtime yields 22:30 the
        // next day. At 22:30:20 a 22:30 bedtime also rolls over, because its seconds were zeroed.
        if (!at.after(now)) at.add(Calendar.DATE, 1)
        return at.timeInMillis
    }
}
