/*
 * Packs a store ID, a title and an adapter position into a Parcel and rebuilds them from it, as a
 * Parcelable.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class InventoryDetailParcel(
    val storeID: String?,
    val title: String?,
    val adapterPosition: Int,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null IDs and titles survive the round trip, because writeString accepts null and
        // readString returns it.
        parcel.writeString(this.storeID)
        parcel.writeString(this.title)
        parcel.writeInt(this.adapterPosition)
    }

    class Creator : Parcelable.Creator<InventoryDetailParcel> {
        override fun createFromParcel(parcel: Parcel): InventoryDetailParcel {
            // Fields are read in the order they were written, so swapping any pair assigns values
            // to the wrong fields.
            return InventoryDetailParcel(
                storeID = parcel.readString(),
                title = parcel.readString(),
                adapterPosition = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InventoryDetailParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:inventory-view"

        @JvmField
        val CREATOR: Parcelable.Creator<InventoryDetailParcel> = Creator()
    }
}
