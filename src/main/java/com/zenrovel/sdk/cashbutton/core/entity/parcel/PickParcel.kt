/*
 * Packs a pick item's ID, brand, title, amount, image URL and absolute flag into a Parcel, and
 * Creator rebuilds the item from it. Fields are written and read strictly by position, so a change
 * to the order in writeToParcel needs the same change in createFromParcel.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class PickParcel(
    val pickItemID: String?,
    val brandName: String?,
    val title: String?,
    val amount: Int,
    val imageUrl: String?,
    val absolute: Boolean
) : Parcelable {
    companion object {
        const val NAME: String = "parcel:pick-item"

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PickParcel> {
        override fun createFromParcel(source: Parcel): PickParcel {
            return PickParcel(
                pickItemID = source.readString(),
                brandName = source.readString(),
                title = source.readString(),
                amount = source.readInt(),
                imageUrl = source.readString(),
                absolute = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PickParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pickItemID)
        dest.writeString(brandName)
        dest.writeString(title)
        dest.writeInt(amount)
        dest.writeString(imageUrl)
        dest.writeInt(if (absolute) 1 else 0)
    }
}
