/*
 * Pairs an alarm entity with bedtime settings in one Parcelable whose parceling @Parcelize
 * generates.
 */
package com.syrorel.shakeit.v7.data.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity

@Parcelize
data class MorningCallInfo(
    val alarmEntity: AlarmEntity,
    val bedtimeInfo: BedtimeInfo
) : Parcelable
