/*
 * Carries a detail screen's result back through a Parcel. Fields are read by position, so
 * writeToParcel and Creator must keep the same order: int position, journey name, then the reload
 * flag as an int.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType

/**
 * What an offerwall detail screen answers its list with: the row and the journey state it reached;
 * [isReload] is set when the campaign is gone and the whole list must be fetched again.
 */
data class OfferwallActionParcel(
    val currentPosition: Int,
    val journeyType: OfferwallJourneyType,
    val isReload: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPosition)
        // The enum travels by name. On reading, valueOf throws IllegalArgumentException for a name
        // the enum lacks, and the !! throws on null.
        parcel.writeString(journeyType.name)
        parcel.writeInt(if (isReload) 1 else 0)
    }

    class Creator : Parcelable.Creator<OfferwallActionParcel> {
        override fun createFromParcel(parcel: Parcel): OfferwallActionParcel = OfferwallActionParcel(
            parcel.readInt(), OfferwallJourneyType.valueOf(parcel.readString()!!), parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<OfferwallActionParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:offerwall-action-result"

        @JvmField
        val CREATOR: Parcelable.Creator<OfferwallActionParcel> = Creator()
    }
}
