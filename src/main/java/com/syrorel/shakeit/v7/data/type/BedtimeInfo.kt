/*
 * Holds a bedtime as hour, minute and an on flag, and converts it to and from two forms. The
 * parcel form writes three ints in a fixed order, and createFromParcel reads them back in that
 * same order. The JSON form uses the keys "hour", "min" and "on", and toString returns that JSON.
 */
package com.syrorel.shakeit.v7.data.type

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class BedtimeInfo(
    val hour: Int,
    val minute: Int,
    val on: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    // Written as the parcelize plugin lays it out: hour, minute, then on as an int.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(if (on) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BedtimeInfo> = object : Parcelable.Creator<BedtimeInfo> {
            // The reads must follow writeToParcel's order; any nonzero third int becomes on =
            // true.
            override fun createFromParcel(parcel: Parcel): BedtimeInfo =
                BedtimeInfo(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<BedtimeInfo?> = arrayOfNulls(size)
        }

        /**
         * A missing key falls back to 22:00 with on = true, so "{}" gives 22:00 on. A string that
         * is not a JSON object makes the JSONObject constructor throw JSONException.
         */
        fun fromJson(json: String): BedtimeInfo {
            val jObj = JSONObject(json)
            return BedtimeInfo(
                hour = jObj.optInt(HOUR_KEY, 22),
                minute = jObj.optInt(MIN_KEY, 0),
                on = jObj.optBoolean(ON_KEY, true)
            )
        }

        private const val HOUR_KEY = "hour"
        private const val MIN_KEY = "min"
        private const val ON_KEY = "on"
    }

    fun toJson(): String {
        return JSONObject().apply {
            put(HOUR_KEY, hour)
            put(MIN_KEY, minute)
            put(ON_KEY, on)
        }.toString()
    }

    override fun toString(): String {
        return toJson()
    }
}
