/*
 * Wraps an alarm entity and its bedtime info together in one MorningCallInfo, with no checks or
 * changes.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.MorningCallInfo

private fun combineMorningCall(alarm: AlarmEntity, bedtimeInfo: BedtimeInfo): MorningCallInfo =
    MorningCallInfo(alarm, bedtimeInfo)
