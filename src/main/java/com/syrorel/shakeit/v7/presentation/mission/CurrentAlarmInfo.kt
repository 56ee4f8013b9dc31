/*
 * Pairs a stored alarm entity with a MissionService.RealMission, compared by value.
 */
package com.syrorel.shakeit.v7.presentation.mission

import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity

internal data class CurrentAlarmInfo(
    val alarmEntity: AlarmEntity,
    val realMission: MissionService.RealMission,
)
