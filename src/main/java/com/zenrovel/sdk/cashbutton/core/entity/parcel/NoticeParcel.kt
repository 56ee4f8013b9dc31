/*
 * Wraps a single nullable notice ID as a Parcelable so it can travel in a Parcel. A null ID is
 * written and read back as null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class NoticeParcel(
    val noticeID: String?,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.noticeID)
    }

    class Creator : Parcelable.Creator<NoticeParcel> {
        override fun createFromParcel(parcel: Parcel): NoticeParcel = NoticeParcel(
            noticeID = parcel.readString()
        )

        override fun newArray(size: Int): Array<NoticeParcel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * A fixed string held by the companion; nothing in this class reads it.
         */
        const val NAME = "parcel:notice"

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeParcel> = Creator()
    }
}
