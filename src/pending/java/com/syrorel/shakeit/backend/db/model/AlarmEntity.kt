/*
 * Holds one alarm's settings and converts them to and from the database form. contentValues packs
 * the fields for a write, and setColumnValues fills them back in one column at a time from text.
 * nextAlarmCalendar finds the next ring time from the weekday mask and the set time, and compareTo
 * orders alarms by that moment. Both read the current clock, so their results depend on when they
 * are called.
 */
package com.syrorel.shakeit.backend.db.model

import android.content.ContentValues
import java.io.Serializable
import java.util.Calendar

/**
 * dayOfWeek is a seven-character mask indexed from Sunday (0) to Saturday (6), where '1' marks a
 * ringing day. hour and min default to the clock time at construction.
 */
data class AlarmEntity(
    var id: Int = -1,
    var isActive: Boolean = true,
    var dayOfWeek: String = "0000000",
    var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
    var min: Int = Calendar.getInstance().get(Calendar.MINUTE),
    var isRing: Boolean = true,
    var isVibe: Boolean = true,
    var phoneNumber: String? = null,
    var dismissType: AlarmDismissType = AlarmDismissType.Shake,
    var dismissDifficulty: AlarmDismissDifficulty = AlarmDismissDifficulty.Normal,
    var ringTone: String = "code_ringtone_default1",
    var ringToneVolume: Int = 100,
    var title: String = "",
    var isHomeButtonDisabled: Boolean = true
) : Serializable, Comparable<AlarmEntity> {
    /**
     * Booleans are stored as 1 or 0 and enums by their value; id is left out of these values.
     */
    val contentValues: ContentValues
        get() {
            val contentValues = ContentValues()
            contentValues.put(Columns.IsActive.value, if (isActive) 1 else 0)
            contentValues.put(Columns.DayOfWeek.value, dayOfWeek)
            contentValues.put(Columns.Hour.value, hour)
            contentValues.put(Columns.Min.value, min)
            contentValues.put(Columns.IsRing.value, if (isRing) 1 else 0)
            contentValues.put(Columns.IsVibe.value, if (isVibe) 1 else 0)
            contentValues.put(Columns.PhoneNumber.value, phoneNumber)
            contentValues.put(Columns.DismissType.value, dismissType.value)
            contentValues.put(Columns.DismissDifficulty.value, dismissDifficulty.value)
            contentValues.put(Columns.RingTone.value, ringTone)
            contentValues.put(Columns.RingToneVolume.value, ringToneVolume)
            contentValues.put(Columns.Title.value, title)
            contentValues.put(Columns.IsHomeButtonDisabled.value, if (isHomeButtonDisabled) 1 else 0)
            return contentValues
        }
    val nextAlarmCalendar: Calendar
        get() {
            // Each rejected day moves the calendar to the following midnight, so on any later
            // enabled day the time test passes.
            val cal = Calendar.getInstance()
            //1 : sunday, ..., 7 : saturday
            var i = cal[Calendar.DAY_OF_WEEK]
            // Example: on a Wednesday at 09:30, with index 3 set and the alarm at 10:00, the first
            // pass sees 10 > 9 and breaks, which gives today at 10:00.
            while (i < 8) {
                if (dayOfWeek[i - 1].code == '1'.code) {
                    if (hour > cal[Calendar.HOUR_OF_DAY]) {
                        break
                    } else if (hour == cal[Calendar.HOUR_OF_DAY]) {
                        if (min > cal[Calendar.MINUTE]) {
                            break
                        } else if (min == cal[Calendar.MINUTE]) {
                            // When the alarm's minute is the current minute, it counts as still
                            // ahead only at second 0 and millisecond 0.
                            if (cal[Calendar.SECOND] == 0 && cal[Calendar.MILLISECOND] == 0) {
                                break
                            } else {
                                cal.add(Calendar.DATE, 1)
                                cal[Calendar.HOUR_OF_DAY] = 0
                                cal[Calendar.MINUTE] = 0
                                cal[Calendar.SECOND] = 0
                                cal[Calendar.MILLISECOND] = 0
                            }
                        } else {
                            cal.add(Calendar.DATE, 1)
                            cal[Calendar.HOUR_OF_DAY] = 0
                            cal[Calendar.MINUTE] = 0
                            cal[Calendar.SECOND] = 0
                            cal[Calendar.MILLISECOND] = 0
                        }
                    } else {
                        cal.add(Calendar.DATE, 1)
                        cal[Calendar.HOUR_OF_DAY] = 0
                        cal[Calendar.MINUTE] = 0
                        cal[Calendar.SECOND] = 0
                        cal[Calendar.MILLISECOND] = 0
                    }
                } else {
                    cal.add(Calendar.DATE, 1)
                    cal[Calendar.HOUR_OF_DAY] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.SECOND] = 0
                    cal[Calendar.MILLISECOND] = 0
                }
                i++
            }
            // No matching day left in this week: move on to the first enabled day of the next week
            if (i > 7) {
                // The calendar already sits at the next Sunday 00:00 here, and one day is added
                // per unset slot before the first '1'. Example: Wednesday with only Monday set
                // reaches Monday after one step.
                for (j in 0..6) {
                    if (dayOfWeek[j].code == '1'.code) {
                        break
                    }
                    cal.add(Calendar.DATE, 1)
                }
            }
            // The chosen date is kept, and its time is replaced with the alarm's time to the exact
            // minute.
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = min
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal
        }

    /**
     * Boolean columns are true only for exactly "1"; numeric columns go through toInt, which
     * throws NumberFormatException on non-numeric text.
     */
    fun setColumnValues(column: Columns, value: String) {
        when (column) {
            Columns.Id -> id = value.toInt()
            Columns.IsActive -> isActive = "1" == value
            Columns.DayOfWeek -> dayOfWeek = value
            Columns.Hour -> hour = value.toInt()
            Columns.Min -> min = value.toInt()
            Columns.IsRing -> isRing = "1" == value
            Columns.IsVibe -> isVibe = "1" == value
            Columns.PhoneNumber -> phoneNumber = value
            Columns.DismissType -> dismissType = AlarmDismissType.getAlarmDismissType(value.toInt())
            Columns.DismissDifficulty -> dismissDifficulty =
                AlarmDismissDifficulty.getAlarmDismissDifficulty(
                    value.toInt()
                )

            Columns.RingTone -> ringTone = value
            Columns.RingToneVolume -> ringToneVolume = value.toInt()
            Columns.Title -> title = value
            Columns.IsHomeButtonDisabled -> isHomeButtonDisabled = "1" == value
        }
    }

    /**
     * Subtracting the same now from both sides keeps the order of the ring times, so the sooner
     * alarm sorts first.
     */
    override fun compareTo(other: AlarmEntity): Int {
        val now = System.currentTimeMillis()
        return ((nextAlarmCalendar.timeInMillis - now)
            .compareTo(other.nextAlarmCalendar.timeInMillis - now))
    }
}
