package com.syrorel.shakeit.domain.alarm.usecase

import com.syrorel.shakeit.data.alarm.repository.AlarmRepositoryImpl
import com.syrorel.shakeit.v7.data.mapper.AlarmEntityMapper
import com.syrorel.shakeit.v7.data.model.MorningCallInfo
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The morning call as BedtimeService compares it: the first morning-call alarm with the stored
 * bedtime, again on every change of either; null while no alarm is a morning call.
 */
internal fun morningCallStream(repository: AlarmRepositoryImpl): Flow<MorningCallInfo?> =
    combine(repository.getMorningCallStream(), repository.alarmPreferences.bedtimeFlow) { playback, bedtime ->
        playback.alarms.firstOrNull()?.let { alarm ->
            MorningCallInfo(
                AlarmEntityMapper.toEntity(alarm, repository.ringtoneProvider),
                BedtimeInfo(bedtime.hour, bedtime.min, bedtime.on),
            )
        }
    }.distinctUntilChanged()
