/*
 * Parcels an inquiry's campaign ID, inquiry ID, title, state and tag message. Every text field may
 * be null, and writeToParcel and the Creator must keep this five-field order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * A reward inquiry about an offerwall campaign: a new one has no [contactID] and state 0.
 */
data class RewardInquiryParcel(
    val advertiseID: String?,
    val contactID: String?,
    val title: String?,
    val state: Int,
    val tagMessage: String?,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertiseID)
        parcel.writeString(contactID)
        parcel.writeString(title)
        // state is the only int and is written fourth, between the title and the tag message.
        // Reordering either side would misread every later field.
        parcel.writeInt(state)
        parcel.writeString(tagMessage)
    }

    class Creator : Parcelable.Creator<RewardInquiryParcel> {
        override fun createFromParcel(parcel: Parcel): RewardInquiryParcel = RewardInquiryParcel(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RewardInquiryParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:reward-inquiry"

        @JvmField
        val CREATOR: Parcelable.Creator<RewardInquiryParcel> = Creator()
    }
}
