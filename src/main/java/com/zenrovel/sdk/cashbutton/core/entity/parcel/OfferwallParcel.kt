/*
 * Sends a campaign's ID, list row, title and reward to its detail screen through a Parcel. The
 * Creator reads the four fields back in the order writeToParcel wrote them.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * The offerwall campaign a detail screen opens, with its row in the list ([currentPosition]) so
 * that the list can move that row when the screen answers.
 */
data class OfferwallParcel(
    val advertiseID: String?,
    val currentPosition: Int,
    val title: String?,
    val reward: Int,
) : Parcelable {

    /**
     * Another name for currentPosition that returns the same value.
     */
    val currentPos: Int get() = currentPosition

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null advertiseID or title is written as a null string and read back as null.
        parcel.writeString(advertiseID)
        parcel.writeInt(currentPosition)
        parcel.writeString(title)
        parcel.writeInt(reward)
    }

    class Creator : Parcelable.Creator<OfferwallParcel> {
        override fun createFromParcel(parcel: Parcel): OfferwallParcel =
            OfferwallParcel(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<OfferwallParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:offerwall"

        @JvmField
        val CREATOR: Parcelable.Creator<OfferwallParcel> = Creator()
    }
}
