/*
 * Bundles an alarm with its bedtime info as one Parcelable. writeToParcel writes the alarm's
 * fields and then the bedtime fields into the same Parcel. createFromParcel reads them back in
 * that order through each part's own CREATOR.
 */
package com.syrorel.shakeit.v7.data.model

import android.os.Parcel
import android.os.Parcelable
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo

data class MorningCallInfo(
    val alarmEntity: AlarmEntity,
    val bedtimeInfo: BedtimeInfo,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        alarmEntity.writeToParcel(dest, flags)
        bedtimeInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<MorningCallInfo> = object : Parcelable.Creator<MorningCallInfo> {
            override fun createFromParcel(parcel: Parcel): MorningCallInfo = with(parcel) {
                // The alarm is read first because each creator reads from the Parcel's current
                // position, and this must match the writer's order.
                MorningCallInfo(
                    alarmEntity = AlarmEntity.CREATOR.createFromParcel(this),
                    bedtimeInfo = BedtimeInfo.CREATOR.createFromParcel(this),
                )
            }

            override fun newArray(size: Int): Array<MorningCallInfo?> = arrayOfNulls(size)
        }
    }
}
