/*
 * Moves a WindowStyleType through a Parcel by its constant name. writeToParcel writes
 * windowStyle.name, and Creator.createFromParcel looks that name up again. NORMAL is used when no
 * style is given.
 */
package com.zenrovel.sdk.cashbutton.core.entity.parcel

import android.os.Parcel
import android.os.Parcelable
import com.zenrovel.sdk.cashbutton.core.entity.base.WindowStyleType

data class WindowStyleParcel(
    val windowStyle: WindowStyleType = WindowStyleType.NORMAL
) : Parcelable {
    companion object {
        const val NAME: String = "parcel:window-style"

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<WindowStyleParcel> {
        override fun createFromParcel(source: Parcel): WindowStyleParcel {
            // A null string throws at !!, and a name that matches no WindowStyleType constant
            // makes valueOf throw IllegalArgumentException.
            return WindowStyleParcel(WindowStyleType.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<WindowStyleParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(windowStyle.name)
    }
}
