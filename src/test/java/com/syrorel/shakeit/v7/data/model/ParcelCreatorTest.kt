/*
 * Round-trips a MissionInfo and the Tab.Diary value through a Parcel and each class's CREATOR,
 * expecting equal values back.
 */
package com.syrorel.shakeit.v7.data.model

import android.os.Parcel
import android.os.Parcelable
import com.syrorel.shakeit.domain.reward.model.RewardCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A step mission and a bottom tab come out of their parcels as they went in. */
@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * Writes, rewinds and reads back through the given creator; finally recycles the parcel even
     * when writing or reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun missionInfoAndTabRoundTrip() {
        val mission = MissionInfo(10000, RewardCategory.STEP_COUNT_10000)
        assertEquals(mission, roundTrip(mission, MissionInfo.CREATOR))
        assertEquals(Tab.Diary, roundTrip(Tab.Diary, Tab.CREATOR))
    }
}
