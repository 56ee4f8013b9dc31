/*
 * Carries one nullable terms ID through a Parcel. writeToParcel writes it as a single string, and
 * Creator.createFromParcel reads it back.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class TermsParcel(
    val id: String?,
) : Parcelable {

    companion object {
        const val NAME: String = "parcel:terms"

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TermsParcel> {
        override fun createFromParcel(source: Parcel): TermsParcel {
            return TermsParcel(
                id = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<TermsParcel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
