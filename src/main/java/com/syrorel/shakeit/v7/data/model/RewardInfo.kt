/*
 * Carries a reward's id, type and quantity through Android Parcels; writeToParcel and the Parcel
 * constructor must keep the same field order, with the type stored as its enum name.
 */
package com.syrorel.shakeit.v7.data.model

import android.os.Parcel
import android.os.Parcelable
import com.syrorel.shakeit.domain.reward.model.RewardType

data class RewardInfo(
    val id: String,
    val rewardType: RewardType,
    val rewardQuantity: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        rewardType = RewardType.valueOf(parcel.readString()!!),
        rewardQuantity = parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(rewardType.name)
        writeInt(rewardQuantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo = RewardInfo(parcel)
        override fun newArray(size: Int): Array<RewardInfo?> = arrayOfNulls(size)
    }
}
