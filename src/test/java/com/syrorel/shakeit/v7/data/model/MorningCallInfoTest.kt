/*
 * Writes a MorningCallInfo holding an alarm and a bedtime into a Parcel and reads it back through
 * CREATOR, expecting an equal object. Every field, including the ordered day set and the tone Uri,
 * must therefore survive the round trip.
 */
package com.syrorel.shakeit.v7.data.model

import android.net.Uri
import android.os.Parcel
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.datetime.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The morning call handed to the bedtime service comes out of its parcel as it went in. */
@RunWith(RobolectricTestRunner::class)
class MorningCallInfoTest {
    @Test
    fun alarmAndBedtimeSurviveTheParcel() {
        val info = MorningCallInfo(
            AlarmEntity(
                5, 6, 45, linkedSetOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), "run", Mission.Blow, 2, true, true, false,
                Uri.parse("content://media/3"), 60, false, true,
            ),
            BedtimeInfo(23, 10, false),
        )
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        // Rewinds to the start, because writing leaves the position at the end, where reading
        // would find nothing.
        parcel.setDataPosition(0)
        assertEquals(info, MorningCallInfo.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
