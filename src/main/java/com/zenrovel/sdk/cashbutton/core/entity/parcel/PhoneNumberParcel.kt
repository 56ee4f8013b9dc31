/*
 * Carries a phone number and a verification ID through an Android Parcel. writeToParcel writes
 * both as nullable strings, and Creator.createFromParcel reads them back in the same order, so the
 * two methods must stay in step.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberParcel(
    val phoneNumber: String?,
    val verificationID: String?
) : Parcelable {
    companion object {
        const val NAME: String = "parcel:profile-phone-number-auth"
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PhoneNumberParcel> {
        override fun createFromParcel(source: Parcel): PhoneNumberParcel {
            // Reads by position: the first string becomes phoneNumber and the second becomes
            // verificationID, and null values come back as null.
            return PhoneNumberParcel(
                source.readString(),
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<PhoneNumberParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(verificationID)
    }
}
