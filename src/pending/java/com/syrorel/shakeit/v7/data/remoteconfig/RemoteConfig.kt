/*
 * Mirrors Firebase Remote Config values into a preferences DataStore and reads them back as typed
 * values. fetchConfig sets a one-hour minimum fetch interval and calls fetchAndActivate. On
 * success, onFetchComplete copies each RemoteConfigKey's string into the store in a single edit,
 * run on the given scope and dispatcher. The getters read only the stored strings, so until a
 * successful fetch they fall back to each key's defaultValue.
 */
package com.syrorel.shakeit.v7.data.remoteconfig

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import ke.log

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pb.PreferenceKeys

class RemoteConfig(
    private val firebaseConfig: FirebaseRemoteConfig,
    private val store: PreferenceKeys,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    // Copies the fetched remote values into the local preference store.
    private fun onFetchComplete(it: Task<Boolean>) {
        // A failed fetch writes nothing, so previously stored values stay in place.
        if (it.isSuccessful) {
            scope.launch(dispatcher) {
                store.dataStore.edit { preference ->
                    RemoteConfigKey.values().forEach { remoteConfigKey ->
                        try {
                            // A key that throws is logged and skipped, so the other keys are still
                            // written in the same edit.
                            preference[stringPreferencesKey(remoteConfigKey.key)] =
                                firebaseConfig.getString(remoteConfigKey.key)
                        } catch (throwable: Throwable) {
                            throwable.log()
                        }
                    }
                }
            }
        }
    }

    suspend fun getBoolean(remoteConfigKey: RemoteConfigKey): Boolean {
        return withContext(dispatcher) {
            // firstOrNull takes only the current snapshot; if the flow emits nothing, the result
            // is false.
            store.dataStore.data.map {
                val value = it[stringPreferencesKey(remoteConfigKey.key)]
                if (value.isNullOrBlank()) {
                    remoteConfigKey.defaultValue.toBoolean()
                } else {
                    // toBoolean is true only for "true", ignoring case, so any other non-blank
                    // text such as "1" gives false.
                    value.toBoolean()
                }
            }.firstOrNull() ?: false
        }
    }

    suspend fun getLong(remoteConfigKey: RemoteConfigKey): Long {
        return withContext(dispatcher) {
            store.dataStore.data.map {
                val value = it[stringPreferencesKey(remoteConfigKey.key)]
                if (value.isNullOrBlank()) {
                    remoteConfigKey.defaultValue.toLong()
                } else {
                    // A non-numeric value such as "12s" makes toLong throw, and the exception
                    // reaches the caller.
                    value.toLong()
                }
            }.firstOrNull() ?: 0L
        }
    }

    suspend fun getString(remoteConfigKey: RemoteConfigKey): String {
        return withContext(dispatcher) {
            // Unlike the other getters, a stored blank string is returned as is instead of the
            // default.
            store.dataStore.data.map {
                it[stringPreferencesKey(remoteConfigKey.key)] ?: remoteConfigKey.defaultValue
            }.firstOrNull() ?: ""
        }
    }

    fun fetchConfig() {
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().apply {
                // Fetches within 3600 seconds of the previous one are served from Firebase's
                // cache.
                minimumFetchIntervalInSeconds = 3600L
            }.build()

        firebaseConfig.setConfigSettingsAsync(configSettings)
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener { onFetchComplete(it) }
    }
}
