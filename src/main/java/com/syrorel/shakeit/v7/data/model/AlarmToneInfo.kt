package com.syrorel.shakeit.v7.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 알람 음 정보
 *
 * 알람 음의 콘텐츠 URI, 제목, 경로를 포함합니다.
 *
 * @property contentUri 콘텐츠 URI
 * @property title 알람 음 제목
 * @property path 알람 음 경로
 */
data class AlarmToneInfo(
    val contentUri: Uri,
    val title: String?,
    val path: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Written as URI, title, path, and read back in that order. title and path may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contentUri, flags)
        dest.writeString(title)
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmToneInfo> = object : Parcelable.Creator<AlarmToneInfo> {
            override fun createFromParcel(parcel: Parcel): AlarmToneInfo = with(parcel) {
                // contentUri is non-null when written, so the !! only restores the non-null type
                // on read.
                AlarmToneInfo(
                    contentUri = readParcelable(Uri::class.java.classLoader)!!,
                    title = readString(),
                    path = readString(),
                )
            }

            override fun newArray(size: Int): Array<AlarmToneInfo?> = arrayOfNulls(size)
        }
    }
}
