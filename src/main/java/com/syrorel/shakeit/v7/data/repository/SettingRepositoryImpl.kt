/*
 * Reads and writes three boolean settings in the preferences DataStore held by store, using each
 * key's default when nothing is stored. Reads map the DataStore's data flow on the injected
 * dispatcher, while writes call edit inside the scope's coroutine context. Alarm and news settings
 * are exposed as flows plus setters, and the overlay flag has a one-shot read and a setter that
 * can only store true.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import pb.PreferenceKeys
import pb.PreferenceKeys.Keys

internal class SettingRepositoryImpl(
    private val store: PreferenceKeys,
    private val scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) : SettingRepository {

    /**
     * The injected IO dispatcher, on which flowOn and withContext run the store's reads.
     */
    private val dispatcher: CoroutineDispatcher = ioDispatcher

    override fun getShowAlarmNotificationFlow(): Flow<Boolean> {
        // Emits again on every change to the stored preferences, so an edit to another key repeats
        // the current value here.
        return store.dataStore.data
            .map { preferences ->
                preferences[Keys.showAlarmNotification.key]
                    ?: Keys.showAlarmNotification.defaultValue
            }
            .flowOn(dispatcher)
    }

    override suspend fun isShowAlarmNotification(): Boolean = withContext(dispatcher) {
        // first() returns the current stored value and then stops collecting, so this suspends
        // only for one read.
        getShowAlarmNotificationFlow().first()
    }

    override suspend fun setShowAlarmNotification(show: Boolean) {
        withContext(scope.coroutineContext) {
            store.dataStore.edit { preferences ->
                preferences[Keys.showAlarmNotification.key] = show
            }
        }
    }

    /**
     * Same one-shot read as isShowAlarmNotification, mapped inline because this setting has no
     * flow getter.
     */
    override suspend fun isOverlayPermissionShown(): Boolean = withContext(dispatcher) {
        store.dataStore.data.map { preferences ->
            preferences[Keys.overlayPermissionShown.key]
                ?: Keys.overlayPermissionShown.defaultValue
        }.first()
    }

    /**
     * Takes no argument, and no method here sets the flag back to false.
     */
    override suspend fun setOverlayPermissionShown() {
        withContext(scope.coroutineContext) {
            store.dataStore.edit { preferences ->
                preferences[Keys.overlayPermissionShown.key] = true
            }
        }
    }

    override fun getShowNewsNotificationFlow(): Flow<Boolean> {
        return store.dataStore.data
            .map { preferences ->
                preferences[Keys.showNewsNotification.key]
                    ?: Keys.showNewsNotification.defaultValue
            }
            .flowOn(dispatcher)
    }

    override suspend fun setShowNewsNotification(show: Boolean) {
        withContext(scope.coroutineContext) {
            store.dataStore.edit { preferences ->
                preferences[Keys.showNewsNotification.key] = show
            }
        }
    }
}
