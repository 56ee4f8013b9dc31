/*
 * Passes a news ID, its reward cash and a scroll offset as a Parcelable. The three values are
 * written and read in one fixed order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class NewsPickViewParcel(
    val newsID: String?,
    val rewardCash: Int = 0,
    val scrollOffeset: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.newsID)
        parcel.writeInt(this.rewardCash)
        parcel.writeInt(this.scrollOffeset)
    }

    class Creator : Parcelable.Creator<NewsPickViewParcel> {
        /**
         * The order here mirrors writeToParcel: the string first, then the two ints.
         */
        override fun createFromParcel(parcel: Parcel): NewsPickViewParcel = NewsPickViewParcel(
            newsID = parcel.readString(),
            rewardCash = parcel.readInt(),
            scrollOffeset = parcel.readInt()
        )

        override fun newArray(size: Int): Array<NewsPickViewParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:news-pick-view"

        @JvmField
        val CREATOR: Parcelable.Creator<NewsPickViewParcel> = Creator()
    }
}
