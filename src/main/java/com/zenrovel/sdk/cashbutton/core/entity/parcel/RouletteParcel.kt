/*
 * Wraps a single nullable roulette ID so it can pass through a Parcel. writeToParcel writes it as
 * one string, and Creator.createFromParcel reads that string back, including null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class RouletteParcel(
    val rouletteID: String?
) : Parcelable {
    companion object {
        const val NAME: String = "parcel:roulette-view"

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<RouletteParcel> {
        override fun createFromParcel(source: Parcel): RouletteParcel {
            return RouletteParcel(source.readString())
        }

        /**
         * Returns size slots, all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RouletteParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rouletteID)
    }
}
