/*
 * Static helpers for alarms: turning a stored alarm into its entity, building the route for the
 * delete confirmation, and turning a time of day into bedtime info.
 */
package com.facebook.imagepipeline.nativecode;

import alarm.Alarm;
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity;
import com.syrorel.shakeit.v7.data.mapper.AlarmEntityMapper;
import com.syrorel.shakeit.v7.data.type.BedtimeInfo;
import kotlinx.datetime.LocalTime;
import resource.ResourceHolder;

/** The optimizer's name for app helpers it moved here; only the members the app's files call. */
public final class b_2 {
    private b_2() {}

    /** A stored alarm as the parcelable entity that alarm intents carry. */
    public static AlarmEntity P(Alarm alarm, ResourceHolder settings) {
        // Delegates to the mapper's singleton, which needs the settings holder along with the
        // alarm.
        return AlarmEntityMapper.INSTANCE.toEntity(alarm, settings);
    }

    /** A schedule's bedtime as BedtimeInfo; a scheduled bedtime is an active one. */
    /** The alarm list's delete confirmation for the alarm [alarmId]. */
    public static String i(int alarmId) {
        // The id becomes the last path segment, so alarm 7 gives
        // "alarm_list/delete_alarm_confirm_dialog/7", and a negative id keeps its minus sign.
        return "alarm_list/delete_alarm_confirm_dialog/" + alarmId;
    }

    public static BedtimeInfo N(LocalTime bedtime) {
        // Seconds and nanoseconds are dropped, so 22:30:45 becomes hour 22 and minute 30, and the
        // third argument is always true.
        return new BedtimeInfo(bedtime.getHour(), bedtime.getMinute(), true);
    }
}
