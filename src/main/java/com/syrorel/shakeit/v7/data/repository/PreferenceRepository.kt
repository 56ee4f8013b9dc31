package com.syrorel.shakeit.v7.data.repository

import app.settings.SettingKeys
import app.settings.SettingsPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The app's settings as the alarm runtime and the settings screens read them, over the settings
 * store (binding 31: the store, the application scope and the default dispatcher).
 */
class PreferenceRepository(
    val localDataSource: SettingsPreferences,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {
    /** Whether the next alarm's ongoing notification is shown; on until the user turns it off. */
    val isPreferredNextAlarmObservePerLoopEnabled: Flow<Boolean> =
        localDataSource.settingPreferences.data
            .map { it[SettingKeys.SHOW_ALARM_NOTIFICATION.key] ?: SettingKeys.SHOW_ALARM_NOTIFICATION.defaultValue }
            .flowOn(dispatcher)

    /** The current value of [isPreferredNextAlarmObservePerLoopEnabled]. */
    suspend fun isPreferredNextAlarmObservePerLoop(): Boolean = isPreferredNextAlarmObservePerLoopEnabled.first()
}
