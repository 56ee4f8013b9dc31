/*
 * Reads and writes app settings in the SettingsPreferences DataStore. The notification flag is
 * derived from each stored snapshot, falling back to the key's default and computed on dispatcher.
 * refreshAdId asks Play services for the advertising id off the caller's thread and stores the
 * outcome under adId.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.SettingKeys
import app.settings.SettingsPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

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

    /**
     * Reads the advertising id again (the initial popups do so once the consent form is through)
     * and keeps it in the settings store: empty when ad tracking is limited, the id is all zeros or
     * it can't be read.
     */
    suspend fun refreshAdId() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks, so it runs on dispatcher. The store
        // edit afterwards suspends on DataStore's own threads.
        val adId = withContext(dispatcher) {
            // Any failure, such as Play services being unavailable, is caught and stored as empty
            // rather than thrown, so the caller's flow never fails here.
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(localDataSource.context)
                // A null id also becomes empty, so the stored value is never null.
                if (!info.isLimitAdTrackingEnabled && info.id != "00000000-0000-0000-0000-000000000000") info.id ?: "" else ""
            } catch (e: Exception) {
                ""
            }
        }
        // Every call overwrites the stored id, empty included, so an id saved earlier is cleared
        // once tracking becomes limited.
        localDataSource.settingPreferences.edit { it[AD_ID] = adId }
    }

    /**
     * The key is private because only refreshAdId writes it in the shown code.
     */
    private companion object {
        /** The advertising id last read by [refreshAdId]. */
        val AD_ID = stringPreferencesKey("adId")
    }
}
