/*
 * A dialog result with nothing to report still has to cross a Parcel. It is written as one
 * placeholder int, and unparcelling always returns the one shared object, so every result is the
 * same instance.
 */
package com.syrorel.shakeit.v8.feature.initialpopup.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * The result a dialog hands back when only its closing matters (the permission and update
 * dialogs). It carries no value: it is written as a single int, and reading one gives the same
 * instance back.
 */
object UnitResult : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UnitResult> {
        override fun createFromParcel(source: Parcel): UnitResult {
            // The int is read back so the parcel's position moves past exactly what writeToParcel
            // wrote.
            source.readInt()
            return UnitResult
        }

        override fun newArray(size: Int): Array<UnitResult?> = arrayOfNulls(size)
    }
}
