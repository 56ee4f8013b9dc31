/*
 * Records which alarm fired last by writing its id under the lastFiredAlarmId preference key.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import preferences.PreferenceKeys

internal fun MutablePreferences.putLastFiredAlarm(alarmEntity: AlarmEntity) {
    this[PreferenceKeys.Alarm.lastFiredAlarmId.key] = alarmEntity.id
}
