/*
 * Holds one popup ad's creative, size, destination, options and optional campaign window, and
 * makes it Parcelable. writeToParcel and the Parcel constructor must write and read fields in
 * exactly the same order. That order covers the format's enum ordinal, an API-level-dependent
 * encoding of options, and a presence byte ahead of each nullable campaign time.
 */
package io.adrop.ads

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import ad.banner.PopupAdInfoCreator

data class PopupAd(
    val id: String,
    val creative: String,
    val format: AdType,
    val callToAction: String,
    val destinationURL: String,
    val width: Double,
    val height: Double,
    val options:PopupOptions? = null,
    val cpId: String? = null,
    val browserTarget: Int
,
    val type: String? = null
,
    val campaignStartTime: Long? = null
,
    val campaignEndTime: Long? = null,
) : Parcelable {

    /**
     * Reads fields back in writeToParcel's order. A null string in a required field becomes an
     * empty string, and an ordinal outside AdType.values() throws an index exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        AdType.values()[parcel.readInt()],
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) parcel.readTypedObject(PopupOptions.CREATOR) else @Suppress("DEPRECATION") parcel.readParcelable(
            PopupOptions::class.java.classLoader
        ),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readByte() == 1.toByte()) parcel.readLong() else null,
        if (parcel.readByte() == 1.toByte()) parcel.readLong() else null

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(creative)
        // Only the ordinal is stored, so reordering the AdType constants changes how parcels
        // written earlier decode.
        parcel.writeInt(format.ordinal)
        parcel.writeString(callToAction)
        parcel.writeString(destinationURL)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        // The Q-and-above branch must match the reader's readTypedObject; the older branch pairs
        // with readParcelable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) parcel.writeTypedObject(
            options,
            flags
        ) else parcel.writeParcelable(options, flags)
        parcel.writeString(cpId)
        parcel.writeInt(browserTarget)
        parcel.writeString(type)
        // A 1 byte means a long follows. A null campaignStartTime writes just 0 and no long, which
        // is the case the reader checks for.
        parcel.writeByte(if (campaignStartTime == null) 0.toByte() else 1.toByte())
        campaignStartTime?.let { parcel.writeLong(it) }
        parcel.writeByte(if (campaignEndTime == null) 0.toByte() else 1.toByte())
        campaignEndTime?.let { parcel.writeLong(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PopupAdInfoCreator()
    }
}
