/*
 * Holds one alarm's settings and converts them to and from a Parcel. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order. Any
 * field that is added, removed or moved must therefore change on both sides together.
 */
package com.syrorel.shakeit.v7.data.db.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.syrorel.shakeit.v7.data.model.Mission
import kotlinx.datetime.DayOfWeek

data class AlarmEntity(
    val id: Int,
    val hour: Int,
    val min: Int,
    val dayOfWeek: LinkedHashSet<DayOfWeek>,
    val title: String?,
    val mission: Mission,
    val level: Int,
    val on: Boolean,
    val alarmToneOn: Boolean,
    val vibrationOn: Boolean,
    val alarmToneUri: Uri,
    val alarmToneVolumePercent: Int,
    val homeButtonProtectOn: Boolean,
    val morningCall: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(hour)
        dest.writeInt(min)
        // The day count is written before the names so the reader knows how many strings follow.
        // For example, {MONDAY, FRIDAY} writes 2, "MONDAY", "FRIDAY".
        dest.writeInt(dayOfWeek.size)
        dayOfWeek.forEach {
            dest.writeString(it.name)
        }
        dest.writeString(title)
        // Mission writes its own fields inline at this position, and Mission.CREATOR reads them
        // back from the same position.
        mission.writeToParcel(dest, flags)
        dest.writeInt(level)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (on) 1 else 0)
        dest.writeInt(if (alarmToneOn) 1 else 0)
        dest.writeInt(if (vibrationOn) 1 else 0)
        // The reader asserts this Uri is non-null, so a null written here would make reading fail.
        dest.writeParcelable(alarmToneUri, flags)
        dest.writeInt(alarmToneVolumePercent)
        dest.writeInt(if (homeButtonProtectOn) 1 else 0)
        dest.writeInt(if (morningCall) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<AlarmEntity> = object : Parcelable.Creator<AlarmEntity> {
            override fun createFromParcel(parcel: Parcel): AlarmEntity = with(parcel) {
                val id = readInt()
                val hour = readInt()
                val min = readInt()
                // Days are rebuilt from their enum names in the order they were written. A null or
                // unknown name throws. Wrapping them in a LinkedHashSet keeps that order.
                val dayOfWeek = (0 until readInt()).map {
                    DayOfWeek.valueOf(readString()!!)
                }
                // Named arguments are evaluated in the order they appear, so title through
                // morningCall must stay in the same order as the writer.
                AlarmEntity(
                    id = id,
                    hour = hour,
                    min = min,
                    dayOfWeek = LinkedHashSet(dayOfWeek),
                    title = readString(),
                    mission = Mission.CREATOR.createFromParcel(this),
                    level = readInt(),
                    on = readInt() == 1,
                    alarmToneOn = readInt() == 1,
                    vibrationOn = readInt() == 1,
                    alarmToneUri = readParcelable(Uri::class.java.classLoader)!!,
                    alarmToneVolumePercent = readInt(),
                    homeButtonProtectOn = readInt() == 1,
                    morningCall = readInt() == 1,
                )
            }

            override fun newArray(size: Int): Array<AlarmEntity?> = arrayOfNulls(size)
        }
    }
}
