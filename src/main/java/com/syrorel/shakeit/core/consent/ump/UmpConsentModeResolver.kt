/*
 * Works out four consent flags (analytics, ad storage, ad user data, ad personalization) from a
 * preference DataStore. When needed, it first copies them from the UMP values string kept in the
 * app's default shared preferences. resolve is the entry point: disabled gives all false,
 * refreshFirst forces a copy, and otherwise a copy happens only when any key is missing. A flag
 * that is never stored counts as denied.
 */
package com.syrorel.shakeit.core.consent.ump

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class UmpConsentModeResolver(
    private val contextProvider: Context,
    private val dataStore: DataStore<Preferences>,
) {

    /**
     * Each key is read from its own fresh snapshot, so an empty store yields all four false.
     */
    suspend fun readPersistedOrDenied(): ResolvedConsentMode {
        return ResolvedConsentMode(
            dataStore.read(ConsentPreferenceKeys.analyticsGrantedKey) ?: false,
            dataStore.read(ConsentPreferenceKeys.adStorageGrantedKey) ?: false,
            dataStore.read(ConsentPreferenceKeys.adUserDataGrantedKey) ?: false,
            dataStore.read(ConsentPreferenceKeys.adPersonalizationGrantedKey)
                ?: false,
        )
    }

    suspend fun refreshFromUmpSdk() {
        val preferencesStore = dataStore
        val context = contextProvider
        val prefs = context.getSharedPreferences(
            "${context.packageName}_preferences",
            Context.MODE_PRIVATE,
        )
        // A missing entry gives null, which is passed as is to each parser.
        val values = prefs.getString("UMP_consentModeValues", null)

        // 각 항목을 개별 edit 로 순서대로 저장한다.
        val analyticsGranted = UmpConsentModeValuesParser.INSTANCE.parseAnalyticsGranted(values)
        // These are four separate edits, so a concurrent reader can see some flags updated and
        // others not. If one write throws, the later writes do not run.
        preferencesStore.edit {
            it[ConsentPreferenceKeys.analyticsGrantedKey] = analyticsGranted
        }
        val adStorageGranted = UmpConsentModeValuesParser.INSTANCE.parseAdStorageGranted(values)
        preferencesStore.edit {
            it[ConsentPreferenceKeys.adStorageGrantedKey] = adStorageGranted
        }
        val adUserDataGranted = UmpConsentModeValuesParser.INSTANCE.parseAdUserDataGranted(values)
        preferencesStore.edit {
            it[ConsentPreferenceKeys.adUserDataGrantedKey] = adUserDataGranted
        }
        val adPersonalizationGranted = UmpConsentModeValuesParser.INSTANCE.parseAdPersonalizationGranted(values)
        preferencesStore.edit {
            it[ConsentPreferenceKeys.adPersonalizationGrantedKey] = adPersonalizationGranted
        }
    }

    /**
     * Example: enabled true, refreshFirst false, and only the analytics key stored makes
     * hasAllRecords false, so a refresh runs before the read.
     */
    suspend fun resolve(enabled: Boolean, refreshFirst: Boolean): ResolvedConsentMode {
        if (!enabled) return ResolvedConsentMode(
            false,
            false,
            false,
            false,
        )
        if (refreshFirst) {
            refreshFromUmpSdk()
            return readPersistedOrDenied()
        }

        // 저장된 동의 키 중 하나라도 없으면 UMP SDK 값을 1회 반영한 뒤 값을 확정한다.
        val hasAllRecords = dataStore.read(ConsentPreferenceKeys.analyticsGrantedKey) != null &&
                dataStore.read(ConsentPreferenceKeys.adStorageGrantedKey) != null &&
                dataStore.read(ConsentPreferenceKeys.adUserDataGrantedKey) != null &&
                dataStore.read(ConsentPreferenceKeys.adPersonalizationGrantedKey) != null
        if (!hasAllRecords) {
            refreshFromUmpSdk()
        }
        // When all four keys were already present, the stored values are returned without looking
        // at shared preferences.
        return readPersistedOrDenied()
    }
}

/**
 * The value stored under key, or null when it was never written.
 */
private suspend fun <T> DataStore<Preferences>.read(key: Preferences.Key<T>): T? = data.first()[key]
