/*
 * Carries a broadcast data type and a landing type as a Parcelable, so they can travel in a
 * Parcel. Each enum is written by its name and read back in the same order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.AppBroadcastDataType
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType

data class BroadcastDataParcel(
    val broadcastDataType: AppBroadcastDataType = AppBroadcastDataType.NONE,
    val landingType: AppLandingType = AppLandingType.NONE,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Names are written rather than ordinals. Reordering enum constants is therefore harmless,
        // but renaming one makes valueOf throw when an older parcel is read.
        parcel.writeString(this.broadcastDataType.name)
        parcel.writeString(this.landingType.name)
    }

    class Creator : Parcelable.Creator<BroadcastDataParcel> {
        /**
         * Reads must follow the order writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel): BroadcastDataParcel = BroadcastDataParcel(
            broadcastDataType = AppBroadcastDataType.valueOf(parcel.readString()!!),
            landingType = AppLandingType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<BroadcastDataParcel?> = arrayOfNulls(size)
    }

    companion object {
        const val NAME = "parcel:broadcast"

        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastDataParcel> = Creator()
    }
}
