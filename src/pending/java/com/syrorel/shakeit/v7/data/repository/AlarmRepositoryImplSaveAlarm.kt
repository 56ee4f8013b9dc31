/*
 * Saves an alarm by updating an existing row or inserting a new one, optionally stores bedtime
 * settings, signals list observers, then schedules the alarm. The order is database write, bedtime
 * preferences, list trigger, and then scheduling, so observers reload after the row changes and
 * the alarm is scheduled last. The scheduled entity is rebuilt from the arguments, not read back
 * from the database. The return value is the Calendar produced by setAlarmInternal.
 */
package com.syrorel.shakeit.v7.data.repository

import android.net.Uri
import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.type.BedtimeInfo
import com.syrorel.shakeit.v7.data.model.DayOfWeek
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import java.util.Calendar

internal suspend fun AlarmRepositoryImpl.saveAlarmInternal(
    id: Int?,
    hour: Int,
    min: Int,
    dayOfWeek: Set<DayOfWeek>,
    title: String?,
    mission: Mission,
    level: Int,
    on: Boolean,
    alarmToneOn: Boolean,
    vibrationOn: Boolean,
    alarmToneUri: Uri?,
    alarmToneVolumePercent: Int,
    homeButtonProtectOn: Boolean,
    morningCall: Boolean,
    bedtimeInfo: BedtimeInfo?,
): Calendar {
    // A non-null id means an edit, so the id is kept as is. A null id means a new alarm, which
    // takes the id the insert returns.
    val newId: Int =
        if (id != null) {
            // The title is trimmed here and when the entity is built below, so the stored row and
            // the scheduled entity hold the same text.
            database.alarmDao.update(
                id,
                hour,
                min,
                dayOfWeek,
                title?.trim(),
                mission,
                level,
                on,
                alarmToneOn,
                vibrationOn,
                alarmToneUri,
                alarmToneVolumePercent,
                homeButtonProtectOn,
                morningCall,
            )
            id
        } else {
            // The insert returns a Long row id, narrowed to Int to match the entity's id.
            database.alarmDao.insert(
                hour,
                min,
                dayOfWeek,
                title?.trim(),
                mission,
                level,
                on,
                alarmToneOn,
                vibrationOn,
                alarmToneUri,
                alarmToneVolumePercent,
                homeButtonProtectOn,
                morningCall,
            ).toInt()
        }

    // A null bedtimeInfo leaves the stored bedtime preferences untouched.
    bedtimeInfo?.also { info ->
        preferencesHolder.dataStore.edit { preferences ->
            preferences.updateBedtimeInfo(info)
        }
    }

    // Sent after the write so collectors waiting on this trigger re-read the list with the saved
    // alarm in it.
    alarmListTrigger.emit(Unit)

    val alarmEntity =
        AlarmEntity(
            newId,
            hour,
            min,
            dayOfWeek,
            title?.trim(),
            mission,
            level,
            on,
            alarmToneOn,
            vibrationOn,
            alarmToneUri,
            alarmToneVolumePercent,
            homeButtonProtectOn,
            morningCall,
        )

    // The same bedtimeInfo goes to scheduling, even when it was null and nothing was written to
    // preferences.
    return setAlarmInternal(
        alarmEntity = alarmEntity,
        bedtimeInfo = bedtimeInfo,
    )
}
