/*
 * Describes which bottom tab to open and, for some tabs, which advertise or pick ID goes with it,
 * carried as a Parcelable. The companion factories build the common cases, and each sets only the
 * ID its tab uses.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

data class MainParcel(
    val bottomTabMenuType: BottomTabMenuType = BottomTabMenuType.NONE,
    val advertiseID: String? = "",
    val pickID: String? = "",
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tab is written by its enum name. On reading, valueOf throws if that name is no
        // longer a BottomTabMenuType constant.
        parcel.writeString(this.bottomTabMenuType.name)
        parcel.writeString(this.advertiseID)
        parcel.writeString(this.pickID)
    }

    class Creator : Parcelable.Creator<MainParcel> {
        override fun createFromParcel(parcel: Parcel): MainParcel {
            return MainParcel(
                bottomTabMenuType = BottomTabMenuType.valueOf(parcel.readString()!!),
                advertiseID = parcel.readString(),
                pickID = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MainParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:bottom-tab-type"

        @JvmField
        val CREATOR: Parcelable.Creator<MainParcel> = Creator()

        fun createWithTab(tabMenu: BottomTabMenuType) = MainParcel(bottomTabMenuType = tabMenu)

        /**
         * For example, createWithOfferwall("a1") yields the OFFERWALL tab, advertiseID "a1" and
         * pickID "".
         */
        fun createWithOfferwall(advertiseID: String?) = MainParcel(
            bottomTabMenuType = BottomTabMenuType.OFFERWALL,
            advertiseID = advertiseID
        )

        fun createWithPick(pickID: String?) = MainParcel(
            bottomTabMenuType = BottomTabMenuType.PICK,
            pickID = pickID
        )
    }
}
